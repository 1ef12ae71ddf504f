/*
 * Compresses a list of picked images off the main thread and stores the resulting paths in a map
 * the caller supplies. compressImageInIo hands the list to an IO-pool task, and compressImage
 * turns each local, non-GIF path into a JPEG capped at 1200 pixels per side. When watermarking is
 * requested, getAddWatermarkImagePath sizes the marks by the image's shorter side and the
 * Configuration flags, and getWatermarkImagePath draws them and saves the bitmap. Paths come back
 * in input order, one per input entry.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.uitls.compressimage.CompressHelper;

public class CompressImageInIOUtils {


    public static void compressImageInIo(Context context, String mapKey, Map<String,List<String>> map, List<String> imageList, boolean issy){

        ThreadUtils.executeByIo(new ThreadUtils.Task<List<String>>() {

            @Override
            public List<String> doInBackground() throws Throwable {
                return compressImage(context,imageList,issy);
            }

            @Override
            public void onSuccess(List<String> result) {
                // Runs after compressImageInIo has already returned, so a reader that checks
                // mapKey straight away may not find it yet. Any earlier list under the key is
                // replaced. onCancel and onFail leave the map untouched, so a failed run leaves
                // the key absent or holding its old value.
                map.put(mapKey,result);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    /**
     * Local files are compressed with CompressHelper into JPEG at quality 80, scaled to fit
     * 1200x1200, and written to one folder under the app's external data path.
     */
    private static List<String> compressImage(Context context, List<String> list, boolean issy) {
        List<String> compressList=new ArrayList<>();

        String path=PathUtils.getExternalAppDataPath() + "/McPublishImage/";
        for (String photoUrl:list) {
            // GIFs, matched without regard to case, and http or https URLs are added to the result
            // unchanged, so remote images are neither downloaded nor re-encoded.
            if (!photoUrl.toLowerCase().endsWith(".gif")&&!photoUrl.startsWith("http://")&&!photoUrl.startsWith("https://")){

                File imgFile=new File(photoUrl);

                //压缩图片 文件/1024 = kb   kb/1024=mb
                File compressImageFile = new CompressHelper
                        .Builder(context)
                        .setMaxWidth(1200f)
                        .setMaxHeight(1200f)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
                        .setDestinationDirectoryPath(path)
                        .build()
                        .compressToFile(imgFile);
                Log.i("yituwing","压缩后大小: "+compressImageFile.length()/1024+"kb");
                // With issy set, the watermarked copy's path goes into the result instead of the
                // compressed file's path.
                if (issy){
                    String pathImage=getAddWatermarkImagePath(context,compressImageFile.getAbsolutePath());
                    compressList.add(pathImage);
                }else {

                    compressList.add(compressImageFile.getAbsolutePath());

                }


            }else {
                compressList.add(photoUrl);
            }
        }
        return compressList;
    }

    /**
     * 给图片加水印并保存，返回保存后的路径
     *
     * @param url 图片路径
     * @return 加水印后图片的路径
     */
    private static String getAddWatermarkImagePath(Context context, String url) {
        String path;
        Bitmap bitmap;
        Bitmap mark;
        Bitmap mark2;
        // The first decode, with inJustDecodeBounds, only fills outWidth and outHeight and
        // allocates no pixels, so the tier can be picked from the size. The full decode below uses
        // default options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        // shortSide is the shorter side. For example, 1200x900 gives 900, which selects the last tier.
        int shortSide = 0;
        if ( options.outWidth >= options.outHeight) {
            shortSide = options.outHeight;
        } else {
            shortSide = options.outWidth;
        }
        bitmap = BitmapFactory.decodeFile(url);
        // 按图片短边选择水印尺寸
        if (shortSide >= 300 && shortSide <= 500) {
            // There are three tiers by shorter side: 300–500 pixels uses the smallest marks,
            // 501–700 the middle ones, and everything else the largest, including images under
            // 300. In each tier IS_ZXLT is tested before IS_DTM, and the third pair is used when
            // neither flag is set.
            if (Configuration.IS_ZXLT){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_35_zxlt);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_30_zxlt);

            }else if (Configuration.IS_DTM){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_watermark35_dtm);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_30_dtm);

            }else {
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_35_mc);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_30_mc);
            }

            // The offsets centre mark on the point a quarter of the way across and a quarter of
            // the way down. For example, a 400x600 image with a 100x80 mark gives left 400/4 - 50
            // = 50 and top 600/4 - 40 = 110. The last three arguments are the logo margin, the
            // text size and the text padding; they rise to 20/20/18 and then 20/24/20 in the
            // larger tiers.
            path = getWatermarkImagePath(context, bitmap, mark,mark2,
                    options.outWidth / 4 - mark.getWidth()/2,
                    options.outHeight/ 4 - mark.getHeight()/2,10,15,14);

        } else  if (shortSide >= 501 && shortSide <= 700){
            if (Configuration.IS_ZXLT){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_40_zxlt);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_40_zxlt);

            }else if (Configuration.IS_DTM){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_watermark57_dtm);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_40_dtm);

            }else {
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_40_mc);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_40_mc);
            }

            path = getWatermarkImagePath(context, bitmap, mark,mark2,
                    options.outWidth / 4 - mark.getWidth()/2,
                    options.outHeight/ 4 - mark.getHeight()/2,20,20,18);
        } else {
            if (Configuration.IS_ZXLT){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_50_zxlt);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_50_zxlt);

            }else if (Configuration.IS_DTM){
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_watermark79_dtm);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_50_dtm);

            }else {
                mark =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_tilt_50_mc);
                mark2 =BitmapFactory.decodeResource(context.getResources(), R.drawable.zxlt_50_mc);
            }


            path = getWatermarkImagePath(context, bitmap, mark,mark2,
                    options.outWidth / 4 - mark.getWidth()/2,
                    options.outHeight/ 4 - mark.getHeight()/2,20,24,20);
        }

        return path;
    }


    /**
     * Each ImageWatermarkUtil call returns a bitmap that feeds the next call, so the marks stack
     * in call order. The final bitmap is saved by ImageUtilsNew003, whose returned path is passed
     * back.
     */
    private static String getWatermarkImagePath(Context context, Bitmap src, Bitmap watermark, Bitmap logo, int paddingLeft, int paddingTop, int paddingBottom, int textSize, int textPadding) {
        Bitmap newb;
        // IS_DTM ignores the padding arguments and logo. It stamps watermark three times down the
        // left edge, at y = 0, height/3 - 10 and 2*height/3 - 10; for a 900-pixel-high image that
        // is 0, 290 and 590.
        if (Configuration.IS_DTM){
            Bitmap newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(context, src, watermark, 0, 0);
            Bitmap newBitmap2 = ImageWatermarkUtil.createWaterMaskLeftTop(context, newBitmap, watermark, 0, src.getHeight()/3-10);
            Bitmap newBitmap3 = ImageWatermarkUtil.createWaterMaskLeftTop(context, newBitmap2, watermark, 0, src.getHeight()/3 * 2-10);
            newb = newBitmap3;

        }else if (Configuration.IS_ZXLT){
            Bitmap newBitmap = ImageWatermarkUtil.createWaterMaskLeftTop(context, src, watermark, paddingLeft, paddingTop);
            newb = ImageWatermarkUtil.createWaterMaskRightBottom(context, newBitmap, logo, paddingBottom, paddingBottom);
        }else {
            // Builds with neither flag draw the saved cityName as white text instead of an image
            // mark.
            String cityName = SPUtils.getInstance().getString("cityName");
            String watermarkText = cityName;
            Bitmap newBitmap = ImageWatermarkUtil.addTextWatermark(src, textSize, textPadding, watermarkText, ContextCompat.getColor(context,R.color.white));
            newb = newBitmap;
        }
        //保存bitmap
        return ImageUtilsNew003.getIntance().saveBitmap(context, newb);
    }
}
