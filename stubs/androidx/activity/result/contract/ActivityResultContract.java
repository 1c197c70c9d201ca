// Stand-in for androidx ActivityResultContract: the request an input makes and the result it reads back.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    /** An intent with action ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS asks for permissions instead. */
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
