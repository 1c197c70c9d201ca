// Stand-in for androidx ActivityResultContracts.OpenDocument: MIME types in, the picked document's Uri (or null) out.
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OpenDocument extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
