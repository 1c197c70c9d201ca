/*
 * Gathers several small services under one class tagged by type: a pool factory that makes SHA-256
 * DigestHolders, matchers that recognise Conscrypt sockets and find their OpenSSLSocketImpl class,
 * an avatar factory that layers an icon over a letter drawable, context attachment for a plugin
 * and its components, and a decoder for base64 image data URLs. Apart from type, no constructor
 * stores state; the View constructor builds a controller suited to the SDK level.
 */
package app.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.u0_2;

import app.avatar.DrawableFactory;
import app.avatar.FixedSizeLayerDrawable;
import app.avatar.LetterAvatarDrawable;
import app.base.ValueHolder;
import app.context.ContextAware;
import app.drawable.ScaledDrawable;
import app.network.NetworkAvailability;
import app.plugin.Plugin;
import app.plugin.PluginRegistry;
import app.pool.ObjectFactory;
import app.registry.Registrant;
import app.text.Strings;
import app.tls.OpenSslHandlerFactory;
import app.tls.OpenSslSocketHandler;
import app.tls.SocketHandler;
import app.tls.SocketMatcher;
import app.view.Api30ViewController;
import app.view.LegacyViewController;

import com.bumptech.glide.manager.q_2;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.valderel.smsecure.ApplicationContext;
import org.valderel.smsecure.R;

public final class ImageUtil implements ObjectFactory, q_2, Registrant, SocketMatcher, DrawableFactory {

    public final int type;

    public ImageUtil(int type) {
        this.type = type;
    }

    public ImageUtil(ApplicationContext context) {
        this.type = 5;
    }

    public ImageUtil(View view) {
        this.type = 15;
        // API 30 and up get Api30ViewController, and older releases get LegacyViewController.
        if (Build.VERSION.SDK_INT >= 30) {
            new Api30ViewController(view);
        } else {
            new LegacyViewController(view);
        }
    }

    public ImageUtil(ValueHolder holder, u0_2 state) {
        this.type = 7;
    }

    public static ByteArrayInputStream decodeDataUrl(String url) {
        String marker = "data:image";
        // Accepts only strings that begin with data:image and whose part before the first comma
        // ends in ;base64, such as data:image/png;base64,<payload>; each failed check throws
        // IllegalArgumentException.
        if (!url.startsWith(marker)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String metadata = url.substring(0, commaIndex);
        String encoding = ";base64";
        if (!metadata.endsWith(encoding)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        // Everything after the first comma is the payload; malformed base64 makes Base64.decode
        // throw IllegalArgumentException.
        String encodedList = url.substring(commaIndex + 1);

        byte[] decoded = android.util.Base64.decode(encodedList, Base64.DEFAULT);


        return new ByteArrayInputStream(decoded);
    }

    @Override
    public boolean isConscryptSocket(SSLSocket sslSocket) {
        // Recognises sockets by the package prefix of their class name.
        return Strings.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketHandler getOpenSslSocket(SSLSocket sslSocket) throws NoSuchMethodException {
        OpenSslHandlerFactory factory = OpenSslSocketHandler.FACTORY;
        Class cls = sslSocket.getClass();
        factory.getClass();
        // Walks up from the socket's class until a class with the simple name OpenSSLSocketImpl is
        // found; running out of superclasses ends in AssertionError.
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
        return new OpenSslSocketHandler(cls);
    }

    @Override
    public Drawable getDrawable(Context context, int color) {
        // Untinted: color becomes the letter drawable's first color, and the icon keeps its own
        // colors.
        return getTintedDrawable(context, color, false);
    }

    @Override
    public Object createDigest() {
        try {
            // Makes a new digest on each call so each pooled item has its own; a missing SHA-256
            // provider becomes a RuntimeException.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return new DigestHolder(md);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public Drawable getTintedDrawable(Context context, int color, boolean tinted) {
        // tinted moves color from the first slot to the second and also filters the icon with it;
        // the free slot gets -1.
        int primaryColor = tinted ? -1 : color;
        int secondaryColor = tinted ? color : -1;
        LetterAvatarDrawable letterAvatarDrawable = new LetterAvatarDrawable(" ", primaryColor, secondaryColor);
        Drawable wrappedDrawable = context.getDrawable(R.drawable.ic_account_multiple);
        if (wrappedDrawable == null) {
            // Without the icon resource, only the letter drawable is returned.
            return letterAvatarDrawable;
        }
        ScaledDrawable scaled = (ScaledDrawable) ScaledDrawable.fromDrawable(wrappedDrawable);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;

        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        // The scale type is applied again only when it changes.
        if (scaled.scaleType != scaleType) {
            scaled.scaleType = scaleType;
            scaled.applyScaleType();
        }
        if (tinted) {
            scaled.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        // The letter drawable is the lower layer, and the icon sits on top.
        return new FixedSizeLayerDrawable(new Drawable[]{letterAvatarDrawable, scaled});
    }

    public void registerComponents(ApplicationContext applicationContext, Plugin plugin) {
        PluginRegistry registry = plugin.registry;
        // The plugin itself is attached first, then each component of its registry that is
        // ContextAware.
        if (plugin instanceof ContextAware) {
            ((ContextAware) plugin).attach(applicationContext);
        }
        List components = registry.components;
        Iterator it = components.iterator();
        while (it.hasNext()) {
            // Each entry is cast to NetworkAvailability, so any other type in the list throws
            // ClassCastException.
            NetworkAvailability component = (NetworkAvailability) it.next();
            if (component instanceof ContextAware) {
                ((ContextAware) component).attach(applicationContext);
            }
        }
        for (NetworkAvailability unused : (List<NetworkAvailability>) components) {
        }
    }
}
