/*
 * Holds the audio capture settings and builds them: callers set only the values they care about on
 * the Builder, and build fills every remaining -1 or null with a default before copying all fields
 * into the final instance. The audio source, sample rate, channel and encoding are Android
 * constants, while the executor, cache folder and name generator come from AudioRecorderUtils and
 * the output type from a fixed default. AbstractAudioRecorder.init reads the generator and type
 * from here.
 */
package dradelor.sdk.support.record.b;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import java.io.File;
import java.util.concurrent.Executor;

import dradelor.sdk.support.record.a.QueueType;
import dradelor.sdk.support.record.b.i.FileNameGenerator;

/**
 * 音频录制配置
 *
 */
public final class AudioRecordConfiguration {

    /**
     * 上下文，必须传进来
     */
    private Context context;

    /**
     * 音频源,默认AudioSource.MIC
     */
    public final int     audioSource;

    /**
     * 录音的采样频率，默认16000
     */
    public final int     sampleRateInHz;

    /**
     * 录音的声道，默认CHANNEL_IN_MONO
     */
    public final int     channelConfig;

    /**
     * 录制编码格式
     */
    public final int audioFormat;

    /**
     * 异步任务队列[调度]
     */
    public final Executor taskExecutor;

    /**
     * 缓存目录
     */
    public final File audioCacheDir;

    /**
     * 文件命名策略
     */
    public final FileNameGenerator audioFileNameGenerator;


    /**
     * 录音模式
     */
    public final AudioRecorderType audioRecorderType;



    /**
     * Copies the builder fields as they stand, so it expects a builder whose build has already
     * run; a builder that skipped build would pass its -1 and null values straight through.
     */
    public AudioRecordConfiguration(Builder builder) {
        context = builder.context;
        audioSource = builder.audioSource;
        sampleRateInHz = builder.sampleRateInHz;
        channelConfig = builder.channelConfig;
        audioFormat = builder.audioFormat;
        taskExecutor = builder.taskExecutor;
        audioCacheDir = builder.audioCacheDir;
        audioFileNameGenerator = builder.fileNameGenerator;
        audioRecorderType = builder.audioRecorderType;
    }

    @Override
    public String toString() {
        // The context is kept only here and in toString; no getter exposes it.
        return "AudioRecordConfiguration{" +
                "context=" + context +
                ", audioSource=" + audioSource +
                ", sampleRateInHz=" + sampleRateInHz +
                ", channelConfig=" + channelConfig +
                ", audioFormat=" + audioFormat +
                ", taskExecutor=" + taskExecutor +
                ", audioCacheDir=" + audioCacheDir +
                ", audioFileNameGenerator=" + audioFileNameGenerator +
                ", audioRecorderType=" + audioRecorderType +
                '}';
    }

    /**
     * 录制配置Builder建造类
     */
    public static class Builder{


        /**
         * Queue order handed to createExecutor when build creates the pool; FIFO runs tasks in
         * submission order.
         */
        public static final QueueType DEFAULT_QUEUE_TYPE = QueueType.FIFO;

        /**
         * 上下文
         */
        private final Context context;


        /**
         * 音频源,默认AudioSource.MIC
         */
        private int     audioSource       = -1;

        /**
         * 录音的采样频率，默认16000
         */
        private int     sampleRateInHz    = -1;

        /**
         * 录音的声道，默认CHANNEL_IN_MONO
         */
        private int     channelConfig     = -1;

        /**
         * 录制音频格式,默认AudioFormat.ENCODING_PCM_16BIT
         */
        private int audioFormat = -1;


        /**
         * 线程池容量，默认为3
         */
        private int threadCount = 3;


        /**
         * 线程池优先级, 默认为3
         */
        private int threadPriority = Thread.NORM_PRIORITY - 2;


        /**
         * 排队类型，默认为：FIFO
         */
        private QueueType queueType = DEFAULT_QUEUE_TYPE;


        /**
         * 音频录制的线程池
         */
        private Executor taskExecutor = null;


        /**
         * 录音文件Cache目录
         */
        private File audioCacheDir = null;


        /**
         * 文件命名器
         */
        private FileNameGenerator fileNameGenerator;


        /**
         * 录音的格式
         */
        private AudioRecorderType audioRecorderType;


        /**
         * 建造者基础构造器，必须传入上下文，才能做后续操作
         */
        public Builder(Context context) {
            // The context is needed later by build to locate the default cache folder.
            this.context = context;
        }

        /**
         * 音频源,默认AudioSource.MIC
         */
        public Builder setAudioSource(int audioSource) {
            // Passing -1 is the same as not calling this, since build treats -1 as unset.
            this.audioSource = audioSource;
            return this;
        }

        /**
         * 录音的采样频率，默认16000
         */
        public Builder setSampleRateInHz(int sampleRateInHz) {
            // Value in hertz; leaving it unset lets build choose 16000.
            this.sampleRateInHz = sampleRateInHz;
            return this;
        }

        /**
         * 录音的声道，默认CHANNEL_IN_MONO
         */
        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        /**
         * 录制音频格式,默认AudioFormat.ENCODING_PCM_16BIT
         */
        public Builder setAudioFormat(int audioFormat) {
            this.audioFormat = audioFormat;
            return this;
        }

        /**
         * 设置缓存目录
         */
        public Builder setAudioCacheDir(File audioCacheDir){
            // A null folder makes build fall back to the audio subfolder of the app cache.
            this.audioCacheDir = audioCacheDir;
            return this;
        }

        /**
         * 构建音频录制的配置项
         */
        public AudioRecordConfiguration build(){
            //音频源
            if (audioSource == -1){
                // Every sentinel below is replaced in place, so the builder's own fields change
                // and a later build reuses these defaults.
                audioSource = MediaRecorder.AudioSource.MIC;
            }
            //采样率
            if (sampleRateInHz == -1){
                sampleRateInHz = 16000;
            }
            //录音的声道
            if (channelConfig == -1){
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
            }
            //音频量化位数
            if (audioFormat == -1){
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            }
            //建立音频录制线程池
            if (taskExecutor == null){
                // Default pool: 3 threads at priority NORM_PRIORITY - 2, which is 5 - 2 = 3, with
                // FIFO ordering.
                taskExecutor = AudioRecorderUtils.createExecutor(threadCount, threadPriority, queueType);
            }
            //缓存目录
            if (audioCacheDir == null){
                // May return the parent cache folder if the audio subfolder cannot be created.
                audioCacheDir = AudioRecorderUtils.getAudioCacheDir(context);
            }
            //文件命名
            if (fileNameGenerator == null){
                fileNameGenerator = AudioRecorderUtils.createFileNameGenerator();
            }

            //录音生成的格式
            if (audioRecorderType == null){
                // Output type defaults to MP3 when none is set.
                audioRecorderType = AudioRecorderType.AUDIO_RECORDER_TYPE_MP3;
            }

            // All fields of the result are final, so reassigning builder fields afterwards does
            // not affect this instance.
            return new AudioRecordConfiguration(this);
        }


    }

}
