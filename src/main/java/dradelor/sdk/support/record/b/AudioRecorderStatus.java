/*
 * Event object handed to listeners: it carries a recorder state fixed at construction, plus an
 * output type and file path that stay null until the recorder fills them in through the setters.
 */
package dradelor.sdk.support.record.b;

/**
 * 音频格式化状态
 */
public class AudioRecorderStatus {

    /**
     * 音频格式化生成的类型
     */
    private AudioRecorderType audioRecorderType;

    /**
     * 音频格式化生成的文件
     */
    private String audioRecorderFile;

    /**
     * 当前音频录制的状态
     */
    private AudioRecorderState status;



    /**
     * Only the state is required; getters for type and file return null when their setters were
     * never called.
     */
    public AudioRecorderStatus(AudioRecorderState status) {
        this.status = status;
    }

    public String getAudioRecorderFile() {
        return audioRecorderFile;
    }

    public AudioRecorderType getAudioRecorderType() {
        return audioRecorderType;
    }

    public AudioRecorderState getStatus() {
        return status;
    }


    /**
     * Holds a path string only; no check is made that the file exists.
     */
    public void setAudioRecorderFile(String audioRecorderFile) {
        this.audioRecorderFile = audioRecorderFile;
    }

    public void setAudioRecorderType(AudioRecorderType audioRecorderType) {
        this.audioRecorderType = audioRecorderType;
    }

    @Override
    public String toString() {
        return "AudioRecorderStatus{" +
                "audioRecorderType=" + audioRecorderType +
                ", audioRecoderFile='" + audioRecorderFile + '\'' +
                ", status=" + status +
                '}';
    }
}
