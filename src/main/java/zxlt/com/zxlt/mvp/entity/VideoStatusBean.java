/*
 * Holds a server response whose payload is a list of per-video records, each with status, upload
 * progress, sizes, creation time and title. BaseResponse supplies the shared response fields, and
 * this class only adds the data list. Records are plain holders with getters and setters and do no
 * validation or conversion.
 */
package zxlt.com.zxlt.mvp.entity;

import java.util.List;

public class VideoStatusBean extends BaseResponse {

    /**
     * Stays null until setData is called; nothing here defaults it to an empty list, so callers
     * check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every value, sizes and ratio included, is a String, so callers parse numbers themselves and
     * must handle null or non-numeric text.
     */
    public static class DataBean {

        /**
         * The fields keep capitalised names while the accessors use camel case, so anything that
         * maps by field name sees Status, not status.
         */
        private String Status;
        private String MediaId;
        private String UploadStatus;
        private String UploadSize;
        private String CreationTime;
        private String Title;
        private String UploadRatio;
        private String FileSize;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getMediaId() {
            return MediaId;
        }

        public void setMediaId(String mediaId) {
            MediaId = mediaId;
        }

        public String getUploadStatus() {
            return UploadStatus;
        }

        public void setUploadStatus(String uploadStatus) {
            UploadStatus = uploadStatus;
        }

        public String getUploadSize() {
            return UploadSize;
        }

        public void setUploadSize(String uploadSize) {
            UploadSize = uploadSize;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String creationTime) {
            CreationTime = creationTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getUploadRatio() {
            return UploadRatio;
        }

        public void setUploadRatio(String uploadRatio) {
            UploadRatio = uploadRatio;
        }

        public String getFileSize() {
            return FileSize;
        }

        public void setFileSize(String fileSize) {
            FileSize = fileSize;
        }
    }
}
