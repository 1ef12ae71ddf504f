/*
 * Compares two dotted numeric version strings segment by segment. It returns -1 if the first is
 * newer, 1 if the second is newer, 0 if they are equal, and -2 if either string fails the
 * digits-and-dots pattern.
 */
package zxlt.com.zxlt.mvp.uitls;

public class VersionUtil {

    /**
     * 比较version版本号(正确的格式是数字和点组成，比如"1.001.2"。错误的格式比如空串，数字和字母混合，或连续两个点等等，)
     * @param version1
     * @param version2
     * @return
     *       -2：格式错误
     *       -1 version1大于version2
     *       0.version1等于version2
     *       1 version1小于version2
     */
    public static int compareVersions(String version1, String version2) {

        int tag = 0;
        version1 = version1.trim();
        version2 = version2.trim();
        //格式错误
        boolean isFormatCorrect = version1.matches("[0-9]+(\\.[0-9]+)*") && version2.matches("[0-9]+(\\.[0-9]+)*");
        if (isFormatCorrect) {
            String[] vals1 = version1.split("\\.");
            String[] vals2 = version2.split("\\.");
            int length1 = vals1.length;
            int length2 = vals2.length;
            int i = 0;
            int maxLength = length1 > length2 ? length1 : length2;
            // Shared positions compare as integers, not text, so "1.10" against "1.9" gives -1,
            // and "1.001" equals "1.1".
            while (i < maxLength) {
                if (i < length1 && i < length2) {
                    int v1 = Integer.parseInt(vals1[i]);
                    int v2 = Integer.parseInt(vals2[i]);
                    if (v1 > v2) {
                        tag = -1;
                        break;
                    }
                    if (v1 < v2) {
                        tag = 1;
                        break;
                    }
                }
                //version1比较长
                else if (length1 > length2) {
                    //第i位大于0，则version1更大，否则无法判断
                    for (int j = i; j < length1; j++) {
                        if (Integer.parseInt(vals1[j]) > 0) {
                            tag = -1;
                        }
                    }
                    break;
                }
                //version1比较短
                else if (length1 < length2) {
                    //第i位大于0，则version1更大，否则无法判断,version更大标识为1
                    for (int j = i; j < length2; j++) {
                        if (Integer.parseInt(vals2[j]) > 0) {
                            tag = 1;
                        }
                    }
                    break;
                }
                i++;
            }
            //version版本号不正确
        } else {
            tag = -2;
        }
        return tag;
    }
}
