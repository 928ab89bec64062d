/*
 * Base for recorders that keeps the listener list and the configuration taken in init, and fans
 * status and volume events out to every registered listener. Subclasses rely on init having run
 * before they read the type, name generator and configuration through the getters, and raise
 * events through the two notify methods.
 */
package dradelor.sdk.support.record.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dradelor.sdk.support.record.b.i.FileNameGenerator;
import dradelor.sdk.support.record.d.ObjectHelper;

public abstract class AbstractAudioRecorder implements AudioRecorder{

    /**
     * 录音监听器
     */
    protected List<AudioRecorderListener> listeners = Collections.synchronizedList(new ArrayList<AudioRecorderListener>());

    /**
     * 录制配置
     */
    private AudioRecordConfiguration configuration;

    /**
     * 文件命名生成器
     */
    private FileNameGenerator fileNameGenerator;

    /**
     * 录音格式化类型
     */
    private AudioRecorderType audioRecorderType;


    @Override
    public void removeListener(AudioRecorderListener listener) {
        ObjectHelper.passThrough(listener);
        listeners.remove(listener);
    }

    @Override
    public void init(AudioRecordConfiguration audioRecordConfiguration) {
        // Only the first call takes effect and later configurations are ignored, so a recorder
        // cannot be re-initialised. The argument must be non-null, or reading its fields throws.
        if (this.configuration!= null){
            return;
        }
        this.configuration = audioRecordConfiguration;
        this.fileNameGenerator = audioRecordConfiguration.audioFileNameGenerator;
        this.audioRecorderType = audioRecordConfiguration.audioRecorderType;
    }

    @Override
    public void addListener(AudioRecorderListener listener) {
        ObjectHelper.passThrough(listener);
        // The contains check keeps a listener from being registered twice, so it gets each event
        // once.
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public AudioRecorderType getAudioRecorderType() {
        return audioRecorderType;
    }

    public AudioRecordConfiguration getConfiguration() {
        return configuration;
    }

    public FileNameGenerator getFileNameGenerator() {
        return fileNameGenerator;
    }


    /**
     * 通知状态变化
     */
    protected void notifyStatusChanged(AudioRecorderStatus audioRecorderStatus){
        if (listeners != null && listeners.size() > 0){
            // Iterating a copy lets a listener add or remove listeners from inside its callback
            // without breaking the loop.
            for (final AudioRecorderListener audioRecorderListener : new ArrayList<AudioRecorderListener>(listeners)){
                try {
                    audioRecorderListener.onAudioRecorderStatusChanged(audioRecorderStatus);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * 通知音量变化
     */
    protected void notifyVolumeChanged(int audioRecorderVolume){
        if (listeners != null && listeners.size() > 0){
            for (final AudioRecorderListener audioRecorderListener : new ArrayList<AudioRecorderListener>(listeners)){
                try {
                    audioRecorderListener.onAudioRecorderVolumeChanged(audioRecorderVolume);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }

    }





}
