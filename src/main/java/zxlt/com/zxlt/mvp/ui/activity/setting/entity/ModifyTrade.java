/*
 * Holds the request body for changing a merchant's trade list: the client OS, ukey, app version,
 * signature token, seconds timestamp and trade entries. The three-argument constructor sets only
 * token, expre and trade, so os, ukey and ver stay null.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.entity;

import java.util.List;

public class ModifyTrade
{
    private String os;//android或者ios
    private String ukey;
    private String ver;//软件版本
    private String token;//签名
    private String expre;//时间戳
    private List<MerchantTradeBean> trade;

    public ModifyTrade( String os, String ukey, String ver, String token, String expre, List<MerchantTradeBean> trade )
    {
        this.os = os;
        this.ukey = ukey;
        this.ver = ver;
        this.token = token;
        this.expre = expre;
        this.trade = trade;
    }

    public ModifyTrade( String token, String expre, List<MerchantTradeBean> trade )
    {
        this.token = token;
        this.expre = expre;
        this.trade = trade;
    }
}
