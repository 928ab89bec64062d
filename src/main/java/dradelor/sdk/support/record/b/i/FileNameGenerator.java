package dradelor.sdk.support.record.b.i;

import dradelor.sdk.support.record.b.AudioRecorderType;

/**
 * 文件命名策略
 *
 */
public interface FileNameGenerator {

    /**
     * 格式化文件名称
     * @param pcmFilePath pcm文件路径
     * @param type 格式化类型
     */
    public String generateFileName(String pcmFilePath, AudioRecorderType type);

}
