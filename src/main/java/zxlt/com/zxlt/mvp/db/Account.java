/*
 * Row type for LitePal that stores a remembered login and is saved and queried through
 * LitePalSupport's methods.
 */
package zxlt.com.zxlt.mvp.db;

import org.litepal.crud.LitePalSupport;

/**
 * 登录页记住的账号（LitePal 表，assets/litepal.xml 里登记）
 */
public class Account extends LitePalSupport {

    private String name;
    private String password;
    /**
     * A primitive boolean, so a row that never set it reads as false.
     */
    private boolean remember;

    /**
     * Lets LitePal create instances when it loads rows.
     */
    public Account() {
    }

    public Account(String name, String password, boolean remember) {
        this.name = name;
        this.password = password;
        this.remember = remember;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }
}
