// Stand-in for the launcher app that signs the student in (a sign-in service, not rebuilt): it hands a signed-in
// student over to this app the way the launcher does, then gives the Intent that opens the app's launcher screen.
package launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.xh.common.constants.Constants;
import com.zalnerex.provider.constants.CPVDConstants;

public final class Launcher {

    private Launcher() {
    }

    /**
     * Writes the user row of the shared provider and returns the MAIN/LAUNCHER Intent of the app with the launch
     * extras of Constants (usid, ussessionid, school_id, usname, usuid, usertype).
     */
    public static Intent signIn(Context context, int usId, String usUid, String session, int schoolId, String name,
                                int userType) {
        // the columns of the shared provider's user table
        ContentValues user = new ContentValues();
        user.put("user_id", usId);
        user.put("user_name", name);
        user.put("device_num", "launcher-" + usUid);
        user.put("session_id", session);
        user.put("school_id", schoolId);
        context.getContentResolver().insert(CPVDConstants.URI_USER, user);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(Constants.COURSE_USID, usId);
        intent.putExtra(Constants.COURSE_USUID, usUid);
        intent.putExtra(Constants.COURSE_SESSIONID, session);
        intent.putExtra(Constants.COURSE_SCHOOL_ID, schoolId);
        intent.putExtra(Constants.COURSE_NAME, name);
        intent.putExtra(Constants.COURSE_USERTYPE, userType);
        intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }
}
