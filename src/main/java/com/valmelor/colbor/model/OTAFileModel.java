/*
 * Loads a firmware file fully into memory when it is constructed. It keeps the File, the byte
 * array, the length, and the bytes split into a list of chunks through FileUtil.
 */
package com.valmelor.colbor.model;

import com.valmelor.colbor.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class OTAFileModel {

    private File file;
    private byte[] fileBytes;
    private int fileLength;
    private List<byte[]> partitionBytes;

    public OTAFileModel(File file) {
        try {
            this.file = file;
            // Taken from File.length() before the read, separately from fileBytes.length.
            this.fileLength = (int) file.length();
            this.fileBytes = FileUtil.convertFileToByteArray(file);
            this.partitionBytes = FileUtil.splitByteArray(this.fileBytes, 222);
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    public File getFile() {
        return file;
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public int getFileLength() {
        return fileLength;
    }

    public List<byte[]> getPartitionBytes() {
        return partitionBytes;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setPartitionBytes(List<byte[]> partitionBytes) {
        this.partitionBytes = partitionBytes;
    }
}
