/*
 * Renders the sections of a new-house project info page in one multi-type list. The helper gives
 * each entity an item type, and convert casts the entity to the bean class for that type and calls
 * the matching render method. The header, type 2 and type 3 sections share one layout: each sets a
 * section title and turns the non-empty fields of its bean into label/value rows, shown by a
 * NewHouseInfoDetailAdapter inside a non-scrolling list view. The type 1 section does the same for
 * its sales fields and adds a permit area, and the footer shows the project brief text.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.PermitBean;
import zxlt.com.zxlt.mvp.house.bean.RealEstateDetailBean;
import zxlt.com.zxlt.mvp.house.bean.RealEstateInfoBean;
import zxlt.com.zxlt.mvp.house.bean.RealEstateProjectBriefBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class NewHouseInfoAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, NewHouseInfoHelper> {


    public NewHouseInfoAdapter(NewHouseInfoHelper adapterHelper) {
        super(adapterHelper);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiTypeEntity entity) {
        // Each case assumes the entity behind that item type is the named bean class, so an entity
        // registered under the wrong type throws ClassCastException here. An item type not listed
        // binds nothing.
        int viewType = entity.getItemType();
        switch (viewType) {
            case NewHouseInfoHelper.TYPE_HEAD:
                renderHeader(holder, (RealEstateDetailBean.DataBean.BaseBean) entity);
                break;
            case NewHouseInfoHelper.TYPE_1:
                renderEntity1(holder, (RealEstateDetailBean.DataBean.SalesBean) entity);
                break;
            case NewHouseInfoHelper.TYPE_2:
                renderEntity2(holder, (RealEstateDetailBean.DataBean.CourtBean) entity);
                break;
            case NewHouseInfoHelper.TYPE_3:
                renderEntity3(holder, (RealEstateDetailBean.DataBean.PeripheryBean) entity);
                break;
            case NewHouseInfoHelper.TYPE_FOOT:
                renderFooter(holder, (RealEstateProjectBriefBean) entity);
                break;
            default:
                break;
        }
    }

    private void renderHeader(BaseViewHolder holder, RealEstateDetailBean.DataBean.BaseBean entity) {
        holder.setText(R.id.tv_title_item_house_info, "基本信息");

        // Rows are built in a fixed order, and each is added only when its field is non-empty. A
        // project missing a field gets fewer rows rather than a blank value.
        NoSlidingListView listView = holder.getView(R.id.listView_item_house_info);
        List<RealEstateInfoBean> list = new ArrayList<>();
        if (!StringUtils.isEmpty(entity.getRegion())) {
            list.add(new RealEstateInfoBean("区域：", entity.getRegion()));
        }
        if (!StringUtils.isEmpty(entity.getPrice())) {
            list.add(new RealEstateInfoBean("均价：", entity.getPrice()));
        }
        if (!StringUtils.isEmpty(entity.getAddress())) {
            list.add(new RealEstateInfoBean("位置：", entity.getAddress()));
        }
        // Main layouts are joined as room(area), with 、 after each, and then the last character is
        // cut off. For example, rooms A (area 90) and B (area 120) give A(90)、B(120)、 and then
        // A(90)、B(120). The non-empty check keeps substring from running on an empty builder,
        // where length - 1 would be -1.
        if (!ObjectUtils.isEmpty(entity.getLayout()) && entity.getLayout().size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (RealEstateDetailBean.DataBean.BaseBean.LayoutBean bean : entity.getLayout()) {
                sb.append(bean.getRoom() + "(" + bean.getArea() + ")" + "、");
            }
            list.add(new RealEstateInfoBean("主力户型：", sb.toString().substring(0, sb.toString().length() - 1)));
        }
        if (!StringUtils.isEmpty(entity.getDecorate())) {
            list.add(new RealEstateInfoBean("装修：", entity.getDecorate()));
        }
        if (!StringUtils.isEmpty(entity.getMobile())) {
            list.add(new RealEstateInfoBean("电话：", entity.getMobile()));
        }
        if (!StringUtils.isEmpty(entity.getSales_company())) {
            list.add(new RealEstateInfoBean("售楼公司：", entity.getSales_company()));
        }
        // A fresh detail adapter is created on every bind, so a recycled holder never keeps the
        // rows of the entity it showed before.
        NewHouseInfoDetailAdapter adapter = new NewHouseInfoDetailAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setData(list);
    }


    private void renderEntity1(BaseViewHolder holder, RealEstateDetailBean.DataBean.SalesBean entity) {
        NoSlidingListView listView = holder.getView(R.id.listView_item_house_info_market);
        // The sales layout holds two lists, one for the general rows and one for permits, plus a
        // toggle view used only for long permit lists.
        NoSlidingListView licenceListViewListView = holder.getView(R.id.listView_licence_item_house_info_market);
        SuperTextView tv_more = holder.getView(R.id.tv_more_item_house_info_market);

        List<RealEstateInfoBean> list = new ArrayList<>();

        if (!StringUtils.isEmpty(entity.getWy())) {
            list.add(new RealEstateInfoBean("物业类型：", entity.getWy()));
        }
        if (!StringUtils.isEmpty(entity.getBuilding())) {
            list.add(new RealEstateInfoBean("建筑类别：", entity.getBuilding()));
        }
        if (!StringUtils.isEmpty(entity.getSales())) {
            list.add(new RealEstateInfoBean("销售状态：", entity.getSales()));
        }
        if (!StringUtils.isEmpty(entity.getOffer())) {
            list.add(new RealEstateInfoBean("楼盘优惠：", entity.getOffer()));
        }
        if (!StringUtils.isEmpty(entity.getOpening_time())) {
            list.add(new RealEstateInfoBean("开盘时间：", entity.getOpening_time()));
        }
        if (!StringUtils.isEmpty(entity.getDelivery_time())) {
            list.add(new RealEstateInfoBean("交房时间：", entity.getDelivery_time()));
        }
        if (!StringUtils.isEmpty(entity.getProperty_years())) {
            list.add(new RealEstateInfoBean("产权年限：", entity.getProperty_years()));
        }
        if (!StringUtils.isEmpty(entity.getDeveloper())) {
            list.add(new RealEstateInfoBean("开发商：", entity.getDeveloper()));
        }

        // The permit area is hidden when the permit count is empty or "0". It is made visible only
        // when a permit type is also present; with a count but an empty type, its visibility is
        // left untouched.
        if (StringUtils.isEmpty(entity.getPermit_num()) || "0".equals(entity.getPermit_num())) {
            holder.getView(R.id.layout_licence_item_house_info_market).setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(entity.getPermit_type())) {

            holder.getView(R.id.layout_licence_item_house_info_market).setVisibility(View.VISIBLE);
            // Type "1" means a single permit. Its toString value is appended to the general rows
            // under the permit label, and the separate permit list is hidden.
            if ("1".equals(entity.getPermit_type())) {
                String value = ObjectUtils.isEmpty(entity.getPermit()) ? "" : entity.getPermit().toString();
                licenceListViewListView.setVisibility(View.GONE);
                list.add(new RealEstateInfoBean("许可证号：", value));
            } else {
                licenceListViewListView.setVisibility(View.VISIBLE);

                // Any other type treats the permit field as a list. It is written to JSON with
                // Gson and read back as List<PermitBean>, so the permit adapter gets typed beans
                // whatever form the field arrived in.
                Gson gson = new Gson();
                String json = gson.toJson(entity.getPermit());
                Log.i("house_info", "renderEntity1: " + json);
                List<PermitBean> permitList = gson.fromJson(json, new TypeToken<List<PermitBean>>() {
                }.getType());

                NewHouseLicenceAdapter licenceAdapter = new NewHouseLicenceAdapter(mContext);
                licenceListViewListView.setAdapter(licenceAdapter);

                // With more than two permits, the list starts with the first two and the toggle is
                // shown. The click handler compares the toggle's current label to switch between
                // the full list and subList(0, 2). With two or fewer permits, all are shown and
                // the toggle is hidden.
                if (permitList.size() > 2) {
                    licenceAdapter.setData(permitList.subList(0, 2));
                    tv_more.setVisibility(View.VISIBLE);
                    // The listener captures this bind's permitList and licenceAdapter, and it is
                    // set again on each bind so it follows the current entity.
                    tv_more.setOnClickListener(v -> {
                        if (tv_more.getText().toString().equals("展开")) {
                            licenceAdapter.setData(permitList);
                            tv_more.setText("收起");
                            tv_more.setDrawableRotate(180);
                        } else {
                            licenceAdapter.setData(permitList.subList(0, 2));
                            tv_more.setText("展开");
                            tv_more.setDrawableRotate(180);
                        }
                    });
                } else {
                    licenceAdapter.setData(permitList);
                    tv_more.setVisibility(View.GONE);
                }
            }
        }

        // The general rows are attached last because the type "1" branch above may append the
        // permit row to them.
        NewHouseInfoDetailAdapter adapter = new NewHouseInfoDetailAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setData(list);
    }


    private void renderEntity2(BaseViewHolder holder, RealEstateDetailBean.DataBean.CourtBean entity) {
        // Community-plan section: it follows the header pattern, with area, ratio, parking, count,
        // heating and property-fee rows.
        holder.setText(R.id.tv_title_item_house_info, "小区规划");

        NoSlidingListView listView = holder.getView(R.id.listView_item_house_info);
        List<RealEstateInfoBean> list = new ArrayList<>();
        if (!StringUtils.isEmpty(entity.getFloor_area())) {
            list.add(new RealEstateInfoBean("占地面积：", entity.getFloor_area()));
        }
        if (!StringUtils.isEmpty(entity.getBuilding_area())) {
            list.add(new RealEstateInfoBean("建筑面积：", entity.getBuilding_area()));
        }
        if (!StringUtils.isEmpty(entity.getVolume_rate())) {
            list.add(new RealEstateInfoBean("容积率：", entity.getVolume_rate()));
        }
        if (!StringUtils.isEmpty(entity.getGreening_rate())) {
            list.add(new RealEstateInfoBean("绿化率：", entity.getGreening_rate()));
        }
        if (!StringUtils.isEmpty(entity.getParking_space())) {
            list.add(new RealEstateInfoBean("停车位：", entity.getParking_space()));
        }
        if (!StringUtils.isEmpty(entity.getBuilding_num())) {
            list.add(new RealEstateInfoBean("总栋数：", entity.getBuilding_num()));
        }
        if (!StringUtils.isEmpty(entity.getTotal_houses())) {
            list.add(new RealEstateInfoBean("总户数：", entity.getTotal_houses()));
        }
        if (!StringUtils.isEmpty(entity.getHeating())) {
            list.add(new RealEstateInfoBean("供暖：", entity.getHeating()));
        }
        if (!StringUtils.isEmpty(entity.getFee())) {
            list.add(new RealEstateInfoBean("物业费：", entity.getFee()));
        }
        if (!StringUtils.isEmpty(entity.getProperty_company())) {
            list.add(new RealEstateInfoBean("物业公司：", entity.getProperty_company()));
        }
        NewHouseInfoDetailAdapter adapter = new NewHouseInfoDetailAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setData(list);
    }


    private void renderEntity3(BaseViewHolder holder, RealEstateDetailBean.DataBean.PeripheryBean entity) {
        // Surrounding-facilities section: traffic, school, hospital, market and bank rows, each
        // added only when present.
        holder.setText(R.id.tv_title_item_house_info, "周边设施");

        NoSlidingListView listView = holder.getView(R.id.listView_item_house_info);
        List<RealEstateInfoBean> list = new ArrayList<>();

        if (!StringUtils.isEmpty(entity.getTraffic())) {
            list.add(new RealEstateInfoBean("交通：", entity.getTraffic()));
        }
        if (!StringUtils.isEmpty(entity.getSchool())) {
            list.add(new RealEstateInfoBean("学校：", entity.getSchool()));
        }
        if (!StringUtils.isEmpty(entity.getHospital())) {
            list.add(new RealEstateInfoBean("医院：", entity.getHospital()));
        }
        if (!StringUtils.isEmpty(entity.getMarket())) {
            list.add(new RealEstateInfoBean("商场：", entity.getMarket()));
        }
        if (!StringUtils.isEmpty(entity.getBank())) {
            list.add(new RealEstateInfoBean("银行：", entity.getBank()));
        }
        NewHouseInfoDetailAdapter adapter = new NewHouseInfoDetailAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setData(list);
    }

    private void renderFooter(BaseViewHolder holder, RealEstateProjectBriefBean bean) {
        // The footer logs the brief and shows it as is, without the empty-field check the other
        // sections use.
        Log.i("house_info", "renderFooter: " + bean.getProjectBrief());
        holder.setText(R.id.tv_project_brief_item_house_info, bean.getProjectBrief());
    }
}
