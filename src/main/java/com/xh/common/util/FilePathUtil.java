/*
 * Builds absolute paths on external storage under a zalnerex root. Each path nests the stored
 * school id, then a databases, databases_sqlcrypt or filebases branch, then the package name, and
 * often the stored user id. School and user ids are read from XHSPUtil on every call, so the same
 * method returns a different path after those stored values change. MD5-based methods spread files
 * across subfolders taken from the hash's first eight characters. Each method only returns a
 * string and never creates folders or files.
 */
package com.xh.common.util;

import android.os.Environment;
import android.text.TextUtils;

import com.xh.common.base.XHApplication;
import com.xh.xhcore.common.util.XHAppUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import java.io.File;

public class FilePathUtil {
    /**
     * Top folder shared by every path built here, placed directly under the external storage root.
     */
    private static final String PATH_ZALNEREX = "zalnerex";
    private static final String PATH_DATABASE = "databases";
    /**
     * Used only by getExplainFilePathFromDB, which places course files under this branch instead
     * of the databases one.
     */
    private static final String PATH_DATABASE_SQL = "databases_sqlcrypt";
    private static final String VOICE = "voice";
    private static final String FILE_BASE = "filebases";
    /**
     * Folder for exam files named from a URL, kept in the filebases branch apart from
     * getExamPath's databases location.
     */
    private static final String EXAM = "outsidestu";
    private static final String CWP = "cwp";
    /**
     * Fixed file name, with no extension, that getStudentAndTeaCorrectStr puts under the user and
     * myCoId folders.
     */
    private static final String STUDENT_AND_TAACHER_STR = "student_teacher_stroke";


    /**
     * Last folder before the .cwp file in getExplainFilePathFromDB.
     */
    private static final String FILES = "files";
    private static final String HANDWRITE = "handwrite";
    /**
     * Folder name used only by getStudentStrokeStrPath, beneath the user id folder.
     */
    private static final String STUDENT_STROKE = "studentStroke";
    //课本内容类
    private static final String COURSEDB = "coursedb";

    /**
     * SD卡/zalnerex/school_id/databases/packageName/userId/
     *
     * @return
     */
    public static String getCachePath() {
        // The result ends with a separator, so callers can append a file name directly. The
        // package segment is read from XHApplication.sPackageName at call time.
        File sdRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();
        StringBuilder builder = new StringBuilder();
        builder.append(sdRoot.getPath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(XHSPUtil.getInt("school_id"))
                .append(File.separator)
                .append(PATH_DATABASE)
                .append(File.separator)
                .append(XHApplication.sPackageName)
                .append(File.separator)
                .append(XHSPUtil.getInt("us_id"))
                .append(File.separator);

        return builder.toString();
    }

    /**
     * SD卡/zalnerex/school_id/databases/com.xh.aoscstu/userId/
     *
     * @return
     */
    public static String getExamPath() {
        // Same layout as getCachePath, except that the package segment is a literal and does not
        // follow XHApplication.sPackageName. getFullExamPathDir and getFullExamPath both build on
        // this.
        File sdRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();
        StringBuilder builder = new StringBuilder();
        builder.append(sdRoot.getPath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(XHSPUtil.getInt("school_id"))
                .append(File.separator)
                .append(PATH_DATABASE)
                .append(File.separator)
                .append("com.xh.aoscstu")
                .append(File.separator)
                .append(XHSPUtil.getInt("us_id"))
                .append(File.separator);
        return builder.toString();
    }

    /**
     * SD卡/zalnerex/school_id/filebases/packageName/outsidestu/fileName
     *
     * @return
     */
    public static String getExamPathFromUrl(String fileURL) {
        // Null or empty input returns an empty string rather than a path.
        if (TextUtils.isEmpty(fileURL))
            return "";
        // Keeps everything after the last '/', so "x/a/b.zip" gives "b.zip". A string with no '/'
        // makes lastIndexOf return -1, so the whole string is kept.
        String FileName = fileURL.substring(fileURL.lastIndexOf("/") + 1, fileURL.length());
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;
        StringBuilder builder = new StringBuilder();
        // Sits under filebases, not the databases branch that getExamPath uses, and ends with the
        // file name rather than a separator.
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(EXAM)
                .append(File.separator)
                .append(FileName);

        return builder.toString();
    }


    /**
     * SD卡/zalnerex/school_id/databases/packageName/
     *
     * @return
     */
    public static String getBookExamDataPathPrefix() {
        // Builds exactly the same path as getDataBasePathPrefix. Both end with the package folder
        // and a separator, one level above the per-user folder that getCachePath adds.
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;

        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(PATH_DATABASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator);
        return builder.toString();
    }


    /**
     * SD卡/zalnerex/school_id/databases/packageName/
     *
     * @return
     */
    public static String getDataBasePathPrefix() {
        // Differs from getCachePath only in stopping before the user id folder.
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;

        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(PATH_DATABASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator);
        return builder.toString();
    }

    /**
     * 录音文件目录 本地录音，开尾是local/
     *
     * @return
     */
    public static String getVoicePathPrefix() {
        // Directory for locally recorded voice files, ending with a local folder and a separator.
        // getVoicePathFromMd5 builds hash folders beside it under the same voice branch.
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;

        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(VOICE)
                .append(File.separator)
                .append("local")
                .append(File.separator);
        return builder.toString();
    }

    /**
     * 拿到录音文件目录
     *
     * @return
     */

    public static String getVoicePathFromMd5(String MD5) {
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;
        StringBuilder builder = new StringBuilder();

        // pathBuilder 把md5 按两位截取作为路径
        StringBuilder pathBuilder = new StringBuilder();
        // Only hashes longer than 8 characters are split. A null hash or one of 8 characters or
        // fewer yields no subfolders, and the result stops at the voice folder. Example:
        // "0123456789ab" gives "01/23/45/67/".
        if (!TextUtils.isEmpty(MD5) && MD5.length() > 8) {
            for (int i = 0; i < 4; i++) {
                pathBuilder.append(MD5.substring(i * 2, i * 2 + 2))
                        .append(File.separator);
            }
        }

        // The result is a directory ending with a separator. No file name is added, so callers
        // append one themselves.
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(VOICE)
                .append(File.separator)
                .append(pathBuilder.toString());
        return builder.toString();
    }


    /**
     * eg getExamPath()/myCoId/sayId/
     *
     * @return
     */

    public static String getFullExamPathDir(long myCoId, long sayId) {
        // Example: myCoId 5 and sayId 7 give getExamPath() + "5/7/". The long ids are appended as
        // decimal digits.
        StringBuilder builder = new StringBuilder();
        builder.append(getExamPath())
                .append(myCoId)
                .append(File.separator)
                .append(sayId)
                .append(File.separator);
        return builder.toString();
    }

    /**
     * Same folders as getFullExamPathDir, but takes int ids and ends with the file hw.db, for
     * example getExamPath() + "5/7/hw.db".
     */
    public static String getFullExamPath(int myCoId, int sayId) {
        StringBuilder builder = new StringBuilder();
        builder.append(getExamPath())
                .append(myCoId)
                .append(File.separator)
                .append(sayId)
                .append(File.separator)
                .append("hw.db");
        return builder.toString();
    }


    /**
     * @return 文件根目录
     * SD卡/zalnerex/school_id/filebases/packageName/
     */

    public static String getRootFilePath() {
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;

        // Root of the filebases branch for this package, ending with a separator. The voice,
        // handwrite, cwp and outsidestu paths all sit beneath this prefix.
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator);
        return builder.toString();
    }

    /**
     * 手写笔记存放位置
     * eg  sd/zalnerex/schoolId/filebases/packageName/{handwrite}/{md5前8位}/{md5}.hw
     *
     * @return
     */
    public static String getHandWritePath(String md5) {
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;
        // pathBuilder 取md5前8位作为路径
        StringBuilder pathBuilder = new StringBuilder();
        // Unlike the voice and cwp paths, the four pairs are joined with no separator, so the
        // first 8 characters form one folder. Hash "abcdef1234..." lands in
        // handwrite/abcdef12/abcdef1234....hw. A hash of 8 characters or fewer leaves that folder
        // name empty.
        if (!TextUtils.isEmpty(md5) && md5.length() > 8) {
            for (int i = 0; i < 4; i++) {
                pathBuilder.append(md5.substring(i * 2, i * 2 + 2));
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(HANDWRITE)
                .append(File.separator)
                .append(pathBuilder.toString())
                .append(File.separator)
                .append(md5)
                .append(".hw");
        return builder.toString();
    }

    /**
     * 返回学生笔迹矢量stroke部分 txt文件
     *
     * @param md5
     * @return
     */
    public static String getStudentStrokeStrPath(String md5) {

        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        int userId = XHSPUtil.getInt("us_id");
        // The package segment comes from XHAppUtil.getPackageName() rather than
        // XHApplication.sPackageName, and the user id folder sits directly under it.
        String mPackageName = XHAppUtil.getPackageName();
        StringBuilder sb = new StringBuilder();
        // Example: md5 "abc" with user id 9 gives .../filebases/<package>/9/studentStroke/abc.txt.
        // The hash is used whole and is not split into folders.
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(userId)
                .append(File.separator)
                .append(STUDENT_STROKE)
                .append(File.separator)
                .append(md5)
                .append(".txt");
        return sb.toString();
    }

    /**
     * Returns a file path, not a directory: filebases/<package>/<user
     * id>/<myCoId>/student_teacher_stroke, with no extension. The package comes from the same
     * source as in getStudentStrokeStrPath.
     */
    public static String getStudentAndTeaCorrectStr(int myCoId) {
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHAppUtil.getPackageName();
        int userId = XHSPUtil.getInt("us_id");

        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(userId)
                .append(File.separator)
                .append(myCoId)
                .append(File.separator)
                .append(STUDENT_AND_TAACHER_STR);
        return sb.toString();
    }

    /**
     * 拿到讲解文件路径 CWP向量文件
     *
     * @param MD5
     * @return
     */
    public static String getExplainFilePath(String MD5) {
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String mPackageName = XHApplication.sPackageName;
        // pathBuilder 把md5 按两位截取作为路径
        StringBuilder pathBuilder = new StringBuilder();
        // Hash pairs become nested folders, as in getVoicePathFromMd5. Another separator then
        // follows before the full hash and .cwp, so "0123456789ab" ends in cwp/01/23/45/67/ plus
        // one more separator and "0123456789ab.cwp".
        if (!TextUtils.isEmpty(MD5) && MD5.length() > 8) {
            for (int i = 0; i < 4; i++) {
                pathBuilder.append(MD5.substring(i * 2, i * 2 + 2))
                        .append(File.separator);
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(CWP)
                .append(File.separator)
                .append(pathBuilder.toString())
                .append(File.separator)
                .append(MD5)
                .append(".cwp");
        return builder.toString();
    }

    //返回讲解文件路径,从db中拿
    public static String getExplainFilePathFromDB(int myCoId, int sayId, String MD5) {
        // The hash is not split here. The file sits in databases_sqlcrypt/<package>/<user
        // id>/coursedb/<myCoId>/<sayId>/files/<MD5>.cwp.
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String meUserId = String.valueOf(XHSPUtil.getInt("us_id"));
        String mPackageName = XHApplication.sPackageName;
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(PATH_DATABASE_SQL)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(meUserId)
                .append(File.separator)
                .append(COURSEDB)
                .append(File.separator)
                .append(myCoId)
                .append(File.separator)
                .append(sayId)
                .append(File.separator)
                .append(FILES)
                .append(File.separator)
                .append(MD5)
                .append(".cwp");
        return builder.toString();
    }

    //返回闪退记录文件路径
    public static String getErrorLogPathFromFileBase() {
        // Returns the per-user folder of the filebases branch, ending with a separator, and
        // callers append the file name.
        String mSchool_id = String.valueOf(XHSPUtil.getInt("school_id"));
        String meUserId = String.valueOf(XHSPUtil.getInt("us_id"));
        String mPackageName = XHApplication.sPackageName;
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(PATH_ZALNEREX)
                .append(File.separator)
                .append(mSchool_id)
                .append(File.separator)
                .append(FILE_BASE)
                .append(File.separator)
                .append(mPackageName)
                .append(File.separator)
                .append(meUserId)
                .append(File.separator);
        return builder.toString();
    }

    // 拼接快速下载url
    public static String getFastDownloadUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        // The url must contain at least one '/', or substring(0, -1) throws. The segment before
        // the last '/' becomes the key, so "a/KEY/f.dat" gives "KEY". The whole input url is then
        // appended, unencoded, as the fileId query value.
        int index = url.lastIndexOf("/");
        String tmp = url.substring(0, index);
        index = tmp.lastIndexOf("/") + 1;
        String appkey = tmp.substring(index);
        tmp = "http://files.example/XHFileServer/file/download/".concat(appkey).concat("?fileId=").concat(url);
        return tmp;
    }

}
