package dradelor.sdk.support.record.b;

/**
 * 录音格式化状态
 */
public enum AudioRecorderState {
    /**
     * 还没初始化状态
     */
    AUDIO_RECORDER_STATUS_NOT_INIT,

    /**
     * 已经初始化，可以开始录音
     */
    AUDIO_RECORDER_STATUS_READY,

    /**
     * 开始录音
     */
    AUDIO_RECORDER_STATUS_START,


    /**
     * 停止录音
     */
    AUDIO_RECORDER_STATUS_STOP,


    /**
     * 取消录音
     */
    AUDIO_RECORDER_STATUS_CANCEL,


    /**
     * 录音成功，同时可以做上传播放操作
     */
    AUDIO_RECORDER_STATUS_SUCCESS,


    /**
     * 录音错误
     */
    AUDIO_RECORDER_STATUS_ERROR

}
