package dradelor.sdk.support.record.b;

/**
 * 音频录制对外公开的接口
 */
public interface AudioRecorder {

    /**
     * 初始化录制配置
     */
    void init(AudioRecordConfiguration audioRecordConfiguration);


    /**
     * AbstractAudioRecorder leaves this, start, stop, cancel and release to subclasses. It handles
     * only init and the listener list.
     */
    boolean isRecording();


    /**
     * 开始录制
     */
    void start();


    /**
     * 停止录制
     */
    void stop();

    /**
     * 取消录制
     */
    void cancel();


    /**
     * 释放资源
     */
    void release();


    /**
     *添加录制监听器到队列
     * @param listener 添加的录制监听器
     */
    void addListener(AudioRecorderListener listener);


    /**
     *从队列中移除监听器
     * @param listener 移除的录制监听器
     */
    void removeListener(AudioRecorderListener listener);
}
