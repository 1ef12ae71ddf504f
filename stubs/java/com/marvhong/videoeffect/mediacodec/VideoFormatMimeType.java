// Stand-in for com.marvhong.videoeffect.mediacodec.VideoFormatMimeType (video effect library, not
// served): the output video codec of Mp4Composer.
package com.marvhong.videoeffect.mediacodec;

public enum VideoFormatMimeType {
    AVC("video/avc"), HEVC("video/hevc");

    private final String mimeType;

    VideoFormatMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFormat() {
        return mimeType;
    }
}
