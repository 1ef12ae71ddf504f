/*
 * Shows the activity_slogan layout and does nothing else; it holds no state and handles no input.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.merchant;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import zxlt.com.zxlt.R;

public class SloganActivity extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slogan);
    }
}
