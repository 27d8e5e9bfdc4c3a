/*
 * Records whether the file with a given key has been downloaded. fd_status is a plain int that
 * setFd_status can set to any value, and the empty constructor starts it at 0.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

/**文件下载
*/
public class TFileDownloadEntity implements Serializable{
	private static final long serialVersionUID = 7504640803972201733L;

	private Long id;
    
	/**文件标识*/
    private String fd_key;
    
    /**文件状态 0未下载1下载完成*/
    private int fd_status;

	public TFileDownloadEntity(Long id, String fd_key, int fd_status) {
		this.id = id;
		this.fd_key = fd_key;
		this.fd_status = fd_status;
	}
	
	public TFileDownloadEntity() {
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFd_key() {
		return fd_key;
	}

	public void setFd_key(String fd_key) {
		this.fd_key = fd_key;
	}

	public int getFd_status() {
		return fd_status;
	}

	/**
	 * Nothing limits the value to 0 or 1, and it can move back from 1 to 0.
	 */
	public void setFd_status(int fd_status) {
		this.fd_status = fd_status;
	} 
}
