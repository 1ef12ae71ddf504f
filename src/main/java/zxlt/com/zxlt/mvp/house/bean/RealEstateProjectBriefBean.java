/*
 * Wraps a single project-brief string as a multi-type list entry whose id and item type are both
 * fixed at 4, one past the 0 to 3 used by the RealEstateDetailBean sections.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

public class RealEstateProjectBriefBean implements MultiTypeEntity {

    private String projectBrief;

    public String getProjectBrief() {
        return projectBrief;
    }

    public void setProjectBrief(String projectBrief) {
        this.projectBrief = projectBrief;
    }

    public RealEstateProjectBriefBean(String projectBrief) {
        this.projectBrief = projectBrief;
    }

    @Override
    public long getId() {
        return 4;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
