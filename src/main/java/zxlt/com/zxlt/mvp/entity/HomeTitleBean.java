/*
 * One tab entry: an id, a name, several flag and image strings kept as text, and a nested
 * classinfo list. It is Serializable, but serialization only succeeds if the HomeClassinfoBean
 * elements in classinfo are serializable too.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页标题的实体类
 */

public class HomeTitleBean implements Serializable {

    private String is_publish;
    private String fid;
    private String name;
    private String is_sys;
    private String is_show;
    private String app_img;
    private String water;
    private List<HomeClassinfoBean> classinfo;


    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
        this.is_publish = is_publish;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    /**
     * Declared between the accessors but still an ordinary instance field, null until it is set.
     */
    private String nav_type;

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_sys() {
        return is_sys;
    }

    public void setIs_sys(String is_sys) {
        this.is_sys = is_sys;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public List<HomeClassinfoBean> getClassinfo() {
        return classinfo;
    }

    public void setClassinfo(List<HomeClassinfoBean> classinfo) {
        this.classinfo = classinfo;
    }

    @Override
    public String toString() {
        // Prints only name and fid joined by "|||". For example, name "News" and fid "3" give
        // name=News|||fid=3, and unset values print as null.
        return "name=" + name + "|||fid=" + fid;

    }
}
