/*
 * Sends one file plus optional text fields to a URL as a multipart/form-data POST over
 * HttpURLConnection, and reports progress and the result through FileUploadListener. The body is
 * written in a fixed order: a leading CRLF, one text part per params entry, a part header for the
 * file named "attach", the raw file bytes copied in 1024-byte chunks, and then the closing
 * boundary. onProgress fires after each chunk is written, and onFinish fires once with the status
 * code, the response body and the headers. The return value is always an empty string, so results
 * reach the caller only through the listener.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.OKhttp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UploadUtilsNew {

    /**
     * Passed to both setReadTimeout and setConnectTimeout, which take milliseconds, so each limit
     * is 100,000,000 ms.
     */
    private static final int TIME_OUT = 100 * 1000 * 1000;   // 超时时间
    private static final String CHARSET = "utf-8";  // 设置编码
    private static final String TAG = "uploadFile";
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";


    /**
     * Android 上传文件到服务器
     *
     * @param actionUrl  上传的路径
     * @param uploadFile 需要上传的文件
     * @param params     请求参数 键值对
     * @return 总是返回空字符串，响应内容通过回调返回
     */
    public static String uploadFile(String actionUrl, File uploadFile, HashMap<String, Object> params, FileUploadListener fileUploadListener) {

        // A fresh random boundary is made for each call; it separates every part and must match
        // exactly between the Content-Type header and the body.
        String BOUNDARY = UUID.randomUUID().toString();
        String CONTENT_TYPE = "multipart/form-data";
        DataOutputStream dos = null;

        try {
            URL url = new URL(actionUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setReadTimeout(TIME_OUT);
            httpURLConnection.setConnectTimeout(TIME_OUT);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Charset", CHARSET);
            httpURLConnection.setRequestProperty("connection", "keep-alive");
            httpURLConnection.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);

            // With no file the method returns before getOutputStream, so no body is written and
            // neither listener callback runs.
            if (uploadFile == null) {
                return "";
            }

            OutputStream outputSteam = httpURLConnection.getOutputStream();
            dos = new DataOutputStream(outputSteam);


            StringBuffer buffer = new StringBuffer();

            // The body starts with a CRLF before the first boundary line.
            buffer.append(LINE_END);

            // Each entry becomes its own text/plain part. StringBuffer.append(Object) writes a
            // null value as the text "null", and keys go into the name attribute unescaped.
            if (params != null){
                Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String k = entry.getKey();
                    Object v = entry.getValue();

                    buffer.append(PREFIX).append(BOUNDARY).append(LINE_END);
                    buffer.append("Content-Disposition: form-data; name=\"" + k + "\"" + LINE_END);
                    buffer.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END);
                    buffer.append("Content-Transfer-Encoding: 8bit" + LINE_END);
                    buffer.append(LINE_END);
                    buffer.append(v);
                    buffer.append(LINE_END);
                }
            }



            // The file part comes after all text parts and uses the fixed field name "attach",
            // with the file's own name as the filename.
            buffer.append(PREFIX).append(BOUNDARY).append(LINE_END);
            buffer.append("Content-Disposition: form-data; name=\"attach\"; filename=\"" + uploadFile.getName() + "\"" + LINE_END);
            buffer.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
            buffer.append(LINE_END);

            // getBytes() here uses the platform default charset, not CHARSET.
            dos.write(buffer.toString().getBytes());

            FileInputStream fis = new FileInputStream(uploadFile);
            byte[] bufferOut = new byte[1024];
            int length = 0;
            // total is read before copying. An empty file returns -1 on the first read, so
            // onProgress is never called and there is no division by zero. For example, a
            // 2048-byte file read in full chunks gives (1024, 0.5) and then (2048, 1.0).
            long total = uploadFile.length(), count = 0;
            Log.i("cky", "total=" + total);

            while ((length = fis.read(bufferOut)) != -1) {
                count += length;
                dos.write(bufferOut, 0, length);
                // Runs on the uploading thread after each chunk is written; fileUploadListener
                // must be non-null whenever a file is given.
                fileUploadListener.onProgress(count, count * 1.0 / total);
            }

            fis.close();
            // A CRLF ends the file data, and the boundary followed by -- marks the end of the
            // multipart body.
            dos.write(LINE_END.getBytes());
            dos.write((PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes());
            dos.flush();


            // Reading the status code completes the request; the response is read only after this.
            int code = httpURLConnection.getResponseCode();


            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.setLength(0);


            // For status 400 and above HttpURLConnection throws IOException here, so onFinish is
            // skipped. readLine drops line breaks, so a multi-line response is joined without
            // separators.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String lineData = null;
            while ((lineData = reader.readLine()) != null) {
                stringBuffer.append(lineData);
            }

            fileUploadListener.onFinish(code, stringBuffer.toString(), httpURLConnection.getHeaderFields());

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Callbacks for uploadFile: onProgress receives the bytes sent so far and a fraction from 0 to
     * 1, and onFinish receives the status code, the body text and the response headers.
     */
    public interface FileUploadListener {
        void onProgress(long length, double percent);

        void onFinish(int responseCode, String responseMsg, Map<String, List<String>> headFields);
    }


}
