// Stand-in for androidx ActivityResultContracts.StartActivityForResult: Intent in, the activity result out.
package contracts;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

public class StartForResult extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new Instrumentation.ActivityResult(resultCode, intent);
    }
}
