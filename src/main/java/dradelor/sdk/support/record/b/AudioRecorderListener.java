package dradelor.sdk.support.record.b;

/**
 * 音频录制回调监听接口
 * 主要包括状态变化的回调，音量的变化回调
 */
public interface AudioRecorderListener {

    /**
     * 音频格式化状态变化回调
     * @param audioRecorderStatus 音频格式化状态
     */
    void onAudioRecorderStatusChanged(AudioRecorderStatus audioRecorderStatus);


    /**
     * 录制音频音量变化回调
     * @param audioDecibel 一个音频分贝大小
     */
    void onAudioRecorderVolumeChanged(int audioDecibel);

}
