/*
 * Pairs each PCM sample width with its Android encoding constant.
 */
package dradelor.sdk.support.record.c;

import android.media.AudioFormat;

public enum PcmFormat {

    PCM_8BIT(1,  AudioFormat.ENCODING_PCM_8BIT),
    /**
     * Bytes per sample set the data rate: at 16000 Hz mono, PCM_16BIT gives 16000 × 2 = 32000
     * bytes per second.
     */
    PCM_16BIT(2,  AudioFormat.ENCODING_PCM_16BIT);

    private int bytesPerSample;
    private int androidEncoding;

    private PcmFormat(final int bytesPerSample, final int androidEncoding) {
        this.bytesPerSample = bytesPerSample;
        this.androidEncoding = androidEncoding;
    }

    public int getAndroidEncoding() {
        return androidEncoding;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }
}
