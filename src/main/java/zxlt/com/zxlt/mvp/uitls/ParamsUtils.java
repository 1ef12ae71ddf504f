/*
 * Turns a two-element array into a parameter map: index 0 becomes "token" and index 1 becomes
 * "expre".
 */
package zxlt.com.zxlt.mvp.uitls;

import java.util.HashMap;
import java.util.Map;

public class ParamsUtils {

    public static Map<String,String> getParams(String[] param){
        Map<String, String> params = new HashMap<String, String>();
        params.put("expre", param[1]);
        params.put("token",param[0]);
        return params;
    }
}
