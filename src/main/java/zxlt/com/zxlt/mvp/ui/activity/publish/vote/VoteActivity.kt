/*
 * Lets the user write a vote description and two to ten option rows, then returns them to the
 * caller as an activity result. Rows are inflated into llRoot and also kept in mapView under their
 * Int tag, so a delete tap can find its row, and position hands out increasing tags. When the
 * launching intent carries mContentVote and mVoteBeans, the description and saved options are
 * restored. finishAndSave writes those same two extras back, so a vote can be saved and edited
 * again. Back navigation goes through a save-or-discard dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.vote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import zxlt.com.zxlt.R
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean

class VoteActivity : BaseActivityNew() {
    private var llRoot: LinearLayout? = null
    /**
     * Live option rows keyed by view tag; its size drives the ten-option cap and the two-option
     * floor.
     */
    private val mapView: MutableMap<Int, View> = HashMap()
    private var voteList: ArrayList<VoteBean> = ArrayList()
    /**
     * Last tag handed out, incremented before each use, so rows added after the fresh-start pair
     * get tags 2, 3 and so on, and restored rows also start at 2.
     */
    private var position = 1
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_vote
    override fun initData(savedInstanceState: Bundle?) {
        llRoot = findViewById(R.id.ll_root)
        addVoteView()
        initListener()
    }

    private fun addVoteView() {
        // A non-empty description extra marks an edit of an earlier vote, and mVoteBeans is then
        // cast unchecked to the list that finishAndSave stored.
        val mContentVote = intent.getStringExtra("mContentVote")
        if (!StringUtils.isEmpty(mContentVote)) {
            findViewById<EditText>(R.id.et_content_vote_activity).setText(mContentVote)
            voteList = intent.getSerializableExtra("mVoteBeans") as ArrayList<VoteBean>
            editVote()
        } else {
            // On a fresh start, two blank rows tagged 0 and 1 match the two-option minimum.
            var mView = layoutInflater.inflate(R.layout.item_vote_publish, null)
            llRoot?.addView(mView)
            mView.tag = 0
            mapView[0] = mView

            mView = layoutInflater.inflate(R.layout.item_vote_publish, null)
            llRoot?.addView(mView)
            mView.tag = 1
            mapView[1] = mView
            val mEtVoteContent = mView.findViewById<EditText>(R.id.et_option_item_vote)
            mEtVoteContent.hint = "选项2"
        }
    }


    private fun editVote() {
        for (voteBean in voteList) {
            val mView = layoutInflater.inflate(R.layout.item_vote_publish, null)
            llRoot?.addView(mView)
            position++
            mView.tag = position
            mapView[position] = mView
            val mEtVoteContent = mView.findViewById<EditText>(R.id.et_option_item_vote)
            mEtVoteContent.setText(voteBean.voteValue)
            // Rebinds delete clicks on every row added so far, so each restored row has a listener
            // once the loop ends.
            initDeleteListener()
        }

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back_vote_activity).setOnClickListener {
            saveTip()
        }
        findViewById<SuperTextView>(R.id.tv_complete_vote_activity).setOnClickListener {
            finishAndSave()
        }
        findViewById<SuperTextView>(R.id.tv_add_option_vote_activity).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // With 9 rows the add succeeds and the new hint uses the updated size, 10; after that,
            // further taps only show a toast.
            if (mapView.size < 10) {
                val mView = layoutInflater.inflate(R.layout.item_vote_publish, null)
                llRoot?.addView(mView)
                position++
                mView.tag = position
                mapView[position] = mView
                val mEtVoteContent = mView.findViewById<EditText>(R.id.et_option_item_vote)
                mEtVoteContent.hint = "选项" + (mapView.size)
                initDeleteListener()
            } else {
                ToastUtils.showShort("最多添加10个选项")
            }
        }
    }

    override fun onBackPressed() {
        saveTip()
    }

    private fun saveTip() {
        KeyboardUtils.hideSoftInput(this)
        val mJavaBean = JavaBean("", "是否保存更改", "不保存", "保存")
        val mCustomDialog = CustomDialog(this, mJavaBean)
        mCustomDialog.setOnCustomPositiveButtonListener(object : CustomDialog.CustomPositiveButtonListener {
            // The left button discards edits and closes without a result; the right button runs
            // the same validation and save as the complete button.
            override fun onLeftClick(msg: String) {
                this@VoteActivity.finish()
            }

            override fun onRightClick(msg: String) {
                finishAndSave()
            }
        })
        mCustomDialog.show()
    }

    private fun initDeleteListener() {
        val childCount = llRoot!!.childCount
        // Each listener captures its own row and removes it from both llRoot and mapView by its
        // tag, but only while more than two rows remain.
        for (i in 0 until childCount) {
            val mView = llRoot!!.getChildAt(i)
            mView.findViewById<ImageView>(R.id.iv_delete_item_vote).setOnClickListener {
                if (mapView.size > 2) {
                    llRoot?.removeView(mapView[mView.tag])
                    mapView.remove(mView.tag)
                } else {
                    ToastUtils.showShort("选项不能少于2个")
                }
                // Hints are renumbered by on-screen order after every tap, so deleting the second
                // of three rows relabels the old third row as number 2.
                for (j in 0 until llRoot!!.childCount) {
                    llRoot!!.getChildAt(j).findViewById<EditText>(R.id.et_option_item_vote).hint = "选项" + (j + 1)
                }

            }
        }
    }

    private fun finishAndSave() {
        KeyboardUtils.hideSoftInput(this)
        // Cleared before validation, so an early return leaves voteList empty until a later save
        // succeeds.
        voteList.clear()
        val mEtVoteContent = findViewById<EditText>(R.id.et_content_vote_activity).text.toString()
        if (StringUtils.isEmpty(mEtVoteContent.trim())) {
            ToastUtils.showShort("请填写投票说明")
            return
        }
        if (findViewById<EditText>(R.id.et_content_vote_activity).text.toString().trim().length < 2) {
            ToastUtils.showShort("请补充投票说明")
            return
        }
        val childCount = llRoot!!.childCount
        // Options are collected in on-screen order and get ids 0, 1, 2 from their index, not their
        // tag; the first blank option stops the save with a toast that names its hint.
        for (i in 0 until childCount) {
            val mView = llRoot!!.getChildAt(i)
            val mEtContent = mView.findViewById<EditText>(R.id.et_option_item_vote)
            if (StringUtils.isEmpty(mEtContent.text.toString().trim())) {
                ToastUtils.showShort(mEtContent.hint.toString() + "未填写")
                return
            }
            val mVoteBean = VoteBean(i.toString(), mEtContent.text.toString().trim())
            voteList.add(mVoteBean)
        }
        // The keys match those read in addVoteView, so passing this result back on relaunch
        // reopens the vote for editing.
        val bundle = Bundle()
        bundle.putString("mContentVote", findViewById<EditText>(R.id.et_content_vote_activity).text.toString().trim())
        bundle.putSerializable("mVoteBeans", voteList)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
