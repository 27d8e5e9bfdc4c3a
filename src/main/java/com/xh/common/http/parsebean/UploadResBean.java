/*
 * Gson target for the httpResponse string of an upload; field names must match the JSON keys, and
 * only status and uploadFileDTO.fileId are read by HttpBaseUpload.
 */
package com.xh.common.http.parsebean;

public class UploadResBean {
    public int status;
    public String message;
    public UploadFileDTOBean uploadFileDTO;
    
    public static class UploadFileDTOBean {
        public String fileId;
    }
}
