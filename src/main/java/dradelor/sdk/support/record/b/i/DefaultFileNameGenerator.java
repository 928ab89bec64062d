/*
 * Default naming strategy returned by AudioRecorderUtils.createFileNameGenerator.
 */
package dradelor.sdk.support.record.b.i;

import dradelor.sdk.support.record.b.AudioRecorderType;

public class DefaultFileNameGenerator implements FileNameGenerator {
    /**
     * 格式化文件名称
     *
     * @param pcmFilePath pcm文件路径
     * @param type        格式化类型
     */
    @Override
    public String generateFileName(String pcmFilePath, AudioRecorderType type) {
        // Appends the type's extension to the full path, keeping any existing suffix; a null type
        // throws.
        return pcmFilePath + type.getExtension();
    }
}
