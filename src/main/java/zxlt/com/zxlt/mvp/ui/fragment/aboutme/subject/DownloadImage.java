/*
 * Downloads an image from a URL and writes it to a Test folder under external storage, returning
 * the saved file path. getImagebitmap starts a Task, and the Task's background step calls
 * GetImageInputStream and stores the result in the shared bitmap field. getImagebitmap then blocks
 * on get() until that step finishes and passes the field to SavaImage.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImage {
  Bitmap bitmap = null;
  Button  content  = null;
  /**
   * @param path
   *            URL地址
   * @return path 本地路径
   */
  public String getImagebitmap(String path ) {
    try {
      // get() blocks the caller until doInBackground ends, so the bitmap field is set, or left
      // null, before SavaImage reads it.
      new Task().execute(path).get();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return SavaImage( bitmap,Environment.getExternalStorageDirectory().getPath()+"/Test");

  }
  /**
   * @param path
   *            URL地址
   * @return bitmap 图片
   */
  public  Bitmap GetImageInputStream(String path) {
    Bitmap bitmap = null;
    try {
      URL url = new URL(path);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // Waits at most 6000 ms to connect; any failure is printed and null is returned.
      connection.setConnectTimeout(6000);
      connection.setDoInput(true);
      connection.setUseCaches(false);
      InputStream inputStream = connection.getInputStream();
      bitmap = BitmapFactory.decodeStream(inputStream);
      inputStream.close();

    } catch (Exception e) {

      e.printStackTrace();
    }
    return bitmap;
  }
  /**
   * @param bitmap 获取的bitmap数据
   * @param url 保存目录
   * @return path 本地路径
   */
  public  String SavaImage(Bitmap bitmap, String url) {
    FileOutputStream fileOutputStream = null;
    String path = null;
    File file = new File(url);
    if (!file.exists()) {
      file.mkdir();
    }
      try {
        // Files are named by the current millisecond, for example Test/12345.png.
        path = url + "/" + System.currentTimeMillis() + ".png";
        fileOutputStream = new FileOutputStream(path);
          // A null bitmap throws here, and the catch turns that into a null path.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.close();

      } catch (Exception e) {
        e.printStackTrace();
        path = null;
      }


    // path is cleared when the write throws, so null is returned on failure.
    return path;
  }

  class Task extends AsyncTask<String, Integer, Void> {

    @Override
    protected Void doInBackground(String... params) {
      // Writes the outer bitmap field from a background thread.
      bitmap = GetImageInputStream(params[0]);
      return null;
    }

    @Override

    protected void onPostExecute(Void result) {

      super.onPostExecute(result);

    }

  }
}
