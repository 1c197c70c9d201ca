/*
 * Wraps one delegate object and plays many adapter and listener roles, with the int kind recording
 * which role the holder was built for. Each method casts delegate to the type its role needs, so a
 * method called on a holder of another role throws ClassCastException. The roles are protobuf
 * field writing over a CodedOutputStream, ContentInfo wrapping and building, menu and hover
 * callbacks, barcode results, NestedScrollView flings, a trim-messages preference dialog, APK
 * signature pinning and Reed-Solomon error correction. The static packageManager is shared by all
 * holders and must be set by the PanicResponderActivity constructor before verifySignatures runs.
 */
package compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuUpdateRunnable;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.MenuProvider;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.NestedScrollView;
import androidx.preference.Preference;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.ReturnResultRunnable;

import contentapi.ContentInfoCompatApi;

import logging.AppLogger;

import org.valderel.smsecure.PanicResponderActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.qr.QrScanActivity;

import protobuf.AbstractMessageLite;
import protobuf.ByteString;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.IntArrayList;
import protobuf.Internal;
import protobuf.LongArrayList;
import protobuf.MessageLite;
import protobuf.Schema;

import app.records.Header;
import app.records.PageMessage;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPolynomial;
import reedsolomon.ReedSolomonException;

import app.message.ScannerMenuCallback;

import app.settings.ActionClickListener;
import app.settings.ChatsPreferenceFragment;

import info.guardianproject.trustedintents.ApkSignaturePin;

import util.PreferenceHelper;


import widget.StateListener;

import java.lang.reflect.Constructor;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiTypeHolder
  implements MenuItemHoverListener, MenuPresenter.Callback, MenuBuilder.Callback, StateListener, DifferentialMotionFlingTarget, ContentInfoCompat.BuilderCompat, BarcodeCallback, ContentInfoCompat.Compat, InputConnectionCompat.OnCommitContentListener, Preference.OnPreferenceClickListener {
  public static MultiTypeHolder instance;
  /**
   * Shared by every holder and overwritten each time a PanicResponderActivity holder is built.
   * verifySignatures reads it, so calling that method before any such holder exists fails on a
   * null reference.
   */
  public static PackageManager packageManager;
  /**
   * Kinds set by the constructors shown are 7 (Header), 8 (ContentInfo.Builder), 9 (ContentInfo),
   * 10 (CodedOutputStream), 12 (CollectionItemInfo), 16 (input content info) and 29 (pin set).
   * barcodeResult also checks for 14 (CaptureManager), and toString checks for 9.
   */
  public final int kind;
  /**
   * The runtime type must match whatever the called method casts it to. Nothing checks it against
   * kind.
   */
  public final Object delegate;

  /**
   * Stores the pair as given without validating it. The caller is responsible for matching the
   * delegate to the role kind implies.
   */
  public MultiTypeHolder(Object delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  /**
   * The parameters are reordered before the call, and heading is always false. For example,
   * obtainCollectionItem(2, 1, 3, true, 1) calls obtain(2, 1, 3, 1, false, true).
   */
  public static MultiTypeHolder obtainCollectionItem(int row, int rowSpan, int column, boolean selected, int columnSpan) {
    return new MultiTypeHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(row, rowSpan, column, columnSpan, false, selected), 12);
  }

  private void reserveList(List list) {
  }

  private void reserveListAlt(List list) {
  }

  /**
   * Takes the handler's lock so that reading running and sending the message happen together with
   * respect to any other code locked on the same object. When the handler is not running, the
   * failure is dropped silently.
   */
  public void notifyPreviewFailed() {
    DecoderThread cameraHandler;
    cameraHandler = (DecoderThread)delegate;
    synchronized (cameraHandler.lock) {
      if (cameraHandler.running) {
        cameraHandler.resultHandler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
        return;
      }
      return;
    } 
  }

  /**
   * Every element is written in the 4-byte fixed encoding. IntArrayList is read without boxing,
   * while any other list must hold non-null Integer values or the cast or unboxing throws.
   */
  public void writeRepeatedInt32(int fieldNumber, List list, boolean packed) {
    CodedOutputStream out = (CodedOutputStream)delegate;
    if (list instanceof IntArrayList) {
      IntArrayList intArrayList = (IntArrayList)list;
      if (packed) {
        // Wire type 2 (length-delimited) starts a packed field, and its byte length must be
        // written before any value. For 3 elements that is the tag, then length 12, then 12 value
        // bytes. An empty list still writes the tag and length 0.
        out.writeTag(fieldNumber, 2);
        int dataSize = 0;
        for (int i = 0; i < intArrayList.size; i++) {
          intArrayList.getInt(i);
          // The size is 4 per element no matter what the value is, so the total is simply 4 times
          // the count.
          dataSize = dataSize + 4;
        }
        out.writeUInt32NoTag(dataSize);
        for (int i = 0; i < intArrayList.size; i++) {
          out.writeFixed32NoTag(intArrayList.getInt(i));
        } 
      } else {
        // In unpacked form each element carries its own tag. No length prefix is written, and an
        // empty list writes nothing.
        for (int i = 0; i < intArrayList.size; i++) {
          out.writeFixed32(fieldNumber, intArrayList.getInt(i));
        } 
      } 
    } else if (packed) {
      out.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < list.size(); i++) {
        ((Integer)list.get(i)).intValue();
        dataSize = dataSize + 4;
      } 
      out.writeUInt32NoTag(dataSize);
      for (int i = 0; i < list.size(); i++) {
        out.writeFixed32NoTag((Integer)list.get(i));
      } 
    } else {
      for (int i = 0; i < list.size(); i++) {
        out.writeFixed32(fieldNumber, (Integer)list.get(i));
      } 
    } 
  }

  /**
   * Same layout as writeRepeatedInt32, but each value takes 8 bytes. Two packed longs give length
   * 16 followed by 16 bytes.
   */
  public void writeRepeatedFixed64(int fieldNumber, List list, boolean packed) {
    CodedOutputStream out = (CodedOutputStream)delegate;
    if (list instanceof LongArrayList) {
      LongArrayList longArrayList = (LongArrayList)list;
      if (packed) {
        out.writeTag(fieldNumber, 2);
        int dataSize = 0;
        for (int i = 0; i < longArrayList.size; i++) {
          longArrayList.getLong(i);
          dataSize = dataSize + 8;
        } 
        out.writeUInt32NoTag(dataSize);
        for (int i = 0; i < longArrayList.size; i++) {
          out.writeFixed64NoTag(longArrayList.getLong(i));
        } 
      } else {
        for (int i = 0; i < longArrayList.size; i++) {
          out.writeFixed64(fieldNumber, longArrayList.getLong(i));
        } 
      } 
    } else if (packed) {
      out.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < list.size(); i++) {
        ((Long)list.get(i)).longValue();
        dataSize = dataSize + 8;
      } 
      out.writeUInt32NoTag(dataSize);
      for (int i = 0; i < list.size(); i++) {
        out.writeFixed64NoTag((Long)list.get(i));
      } 
    } else {
      for (int i = 0; i < list.size(); i++) {
        out.writeFixed64(fieldNumber, (Long)list.get(i));
      } 
    } 
  }

  /**
   * Values are varint-encoded, so the packed length depends on the values and must be summed in a
   * first pass before any data is written. For example, values 1 and 300 take 1 + 2 = 3 bytes, so
   * the length written is 3.
   */
  public void writeRepeatedInt64(int fieldNumber, List list, boolean packed) {
    CodedOutputStream out = (CodedOutputStream)delegate;
    if (list instanceof LongArrayList) {
      LongArrayList longArrayList = (LongArrayList)list;
      if (packed) {
        out.writeTag(fieldNumber, 2);
        int dataSize = 0;
        for (int i = 0; i < longArrayList.size; i++) {
          dataSize = dataSize + CodedOutputStream.computeUInt64SizeNoTag(longArrayList.getLong(i));
        } 
        out.writeUInt32NoTag(dataSize);
        for (int i = 0; i < longArrayList.size; i++) {
          out.writeUInt64NoTag(longArrayList.getLong(i));
        } 
      } else {
        // Unpacked: a tag and a varint for each element.
        for (int i = 0; i < longArrayList.size; i++) {
          out.writeUInt64(fieldNumber, longArrayList.getLong(i));
        } 
      } 
    } else if (packed) {
      out.writeTag(fieldNumber, 2);
      int dataSize = 0;
      for (int i = 0; i < list.size(); i++) {
        dataSize = dataSize + CodedOutputStream.computeUInt64SizeNoTag((Long)list.get(i));
      } 
      out.writeUInt32NoTag(dataSize);
      for (int i = 0; i < list.size(); i++) {
        out.writeUInt64NoTag((Long)list.get(i));
      } 
    } else {
      for (int i = 0; i < list.size(); i++) {
        out.writeUInt64(fieldNumber, (Long)list.get(i));
      } 
    } 
  }

  /**
   * Writes the message as a length-delimited field. The prefix comes from getSerializedSize, then
   * the schema serializes the fields back through this holder into the same stream. If the
   * computed size and the bytes actually written disagree, a reader will misframe the data after
   * it.
   */
  public void writeGroup(int fieldNumber, Object value, Schema serializer) {
    AbstractMessageLite message;
    CodedOutputStream codedOutputStream;
    message = (AbstractMessageLite)value;
    codedOutputStream = (CodedOutputStream)delegate;
    codedOutputStream.writeTag(fieldNumber, 2);
    codedOutputStream.writeUInt32NoTag(message.getSerializedSize(serializer));
    serializer.writeTo(message, this);
  }

  /**
   * A ByteString is written as already-serialized raw bytes. Anything else must be a MessageLite,
   * or the cast throws.
   */
  public void writeMessageOrBytes(int fieldNumber, Object value) {
    CodedOutputStream codedOutputStream;
    codedOutputStream = (CodedOutputStream)delegate;
    if (value instanceof ByteString) {
      codedOutputStream.writeRawMessageSetExtension(fieldNumber, (ByteString)value);
    } else {
      codedOutputStream.writeMessageSetExtension(fieldNumber, (MessageLite)value);
    } 
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    // Closing a submenu closes its whole root menu first. The presenter's callback, if one is set,
    // is told afterwards.
    if (menu instanceof SubMenuBuilder)
      ((SubMenuBuilder)menu).mParentMenu.getRootMenu().close(false); 
    MenuPresenter.Callback callback = ((ActionMenuPresenter)delegate).mCallback;
    if (callback != null)
      callback.onCloseMenu(menu, allMenusAreClosing); 
  }

  @Override
  public int getSource() {
    // These getters need a kind-9 holder wrapping a platform ContentInfo.
    return ((ContentInfo)delegate).getSource();
  }

  @Override
  public ContentInfoCompat build() {
    // The built platform ContentInfo goes into a new kind-9 holder, and that holder is what
    // ContentInfoCompat wraps.
    return new ContentInfoCompat(new MultiTypeHolder(((ContentInfo.Builder)delegate).build()));
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo)delegate).getClip();
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    // The listener must be a Toolbar.MenuViewItemClickListener, or the cast throws. With no
    // listener, the item is reported as unhandled.
    ActionMenuView.OnMenuItemClickListener overflowCallback = ((ActionMenuView)delegate).mOnMenuItemClickListener;
    if (overflowCallback != null) {
      boolean handled;
      Iterator iterator;
      Toolbar.OnMenuItemClickListener menuCallbackRef;
      Toolbar toolBar = ((Toolbar.MenuViewItemClickListener)overflowCallback).toolbar;
      // CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
      // dispatch neither throw nor change this pass.
      iterator = ((CopyOnWriteArrayList)toolBar.mMenuHostHelper.mMenuProviders).iterator();
      // Menu providers get the first chance, then the toolbar's own click listener.
      while (true) {
          if (iterator.hasNext()) {
              MenuProvider menuItemSelectedListener = (MenuProvider)iterator.next();
              if (menuItemSelectedListener.onMenuItemSelected(item)) {
                  handled = true;
                  break;
              }
          } else {
              if ((menuCallbackRef = toolBar.mOnMenuItemClickListener) != null) {
                  // The toolbar's listener must be a ToolbarActionBar.MenuClicker. The item is
                  // forwarded to the window callback as an options-panel selection, and that
                  // callback's answer is returned.
                  handled = ((ToolbarActionBar.MenuClicker)menuCallbackRef).actionBar.mWindowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
              } else {
                  handled = false;
              }
              break;
          }
      }
      return handled;
    } 
    return false;
  }

  @Override
  public void barcodeResult(BarcodeResult result) {
    // For kind 14 the preview is paused and the beep is played under the callback's lock, only
    // while its closing flag is set. The result is then posted to the capture handler rather than
    // returned on the calling thread.
    switch (kind) {
      case 14:
          ((CaptureManager)delegate).barcodeView.preview.pause();
          ScannerMenuCallback shutterListener;
          shutterListener = ((CaptureManager)delegate).beepCallback;
          synchronized (shutterListener) {
              if (shutterListener.closing)
                shutterListener.playBeep(); 
          } 
          ((CaptureManager)delegate).handler.post(new ReturnResultRunnable(this, result));
          return;
      default:
        QrScanActivity qrScanActivity = (QrScanActivity)this.delegate;
        // resultHandled makes sure only the first usable result finishes the activity. Null or
        // empty text leaves the flag false, so later scans can still complete it.
        if (!qrScanActivity.resultHandled) {
          String str = result.mResult.text;
          if (str != null && !str.isEmpty()) {
            qrScanActivity.resultHandled = true;
            Intent intent = new Intent();
            intent.putExtra("org.example.smsecure.qr.CONTENTS", str);
            // -1 is Activity.RESULT_OK, and the scanned text travels back in the intent extra.
            qrScanActivity.setResult(-1, intent);
            qrScanActivity.finish();
            return;
          } 
        } 
        break;
    } 
  }

  @Override
  public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
    CascadingMenuPopup menuUpdateHolder = (CascadingMenuPopup)this.delegate;
    Handler hoverHandler = menuUpdateHolder.hoverHandler;
    // A null token removes every pending update from any menu, not only this one.
    hoverHandler.removeCallbacksAndMessages(null);
    ArrayList showingMenus = menuUpdateHolder.showingMenus;
    int count = showingMenus.size();
    int menuIndex = -1;
    // Looks up which showing menu holds the hovered item. A menu that is not currently showing
    // posts nothing.
    for (int i = 0; i < count; i++) {
      if (menu == ((CascadingMenuPopup.CascadingMenuInfo)showingMenus.get(i)).menu) {
        menuIndex = i;
        break;
      }
    }
    if (menuIndex == -1)
      return; 
    CascadingMenuPopup.CascadingMenuInfo next;
    // The menu after the hovered one is passed on, or null when the hovered menu is the last. With
    // showing menus [A, B, C], hovering in B gives C, and hovering in C gives null.
    if (menuIndex + 1 < showingMenus.size()) {
      next = (CascadingMenuPopup.CascadingMenuInfo)showingMenus.get(menuIndex + 1);
    } else {
      next = null;
    } 
    // The menu is used as the token so onItemHoverExit can remove just this update, which runs 200
    // ms later.
    hoverHandler.postAtTime(new MenuUpdateRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void onPreferenceClick(Preference preference) {
    ChatsPreferenceFragment chatsPreferenceFragment = (ChatsPreferenceFragment)this.delegate;
    final Context context = chatsPreferenceFragment.getContext();
    // A fragment without a context (for example, one that is detached) shows no dialog.
    if (context == null) {
      return;
    } 
    // The stored value, trimmed as the length row trims it, must parse as an integer, or parseInt
    // throws. "500" is used when the preference is unset.
    final int trimLength = Integer.parseInt(PreferenceHelper.getStringPreference(context, "pref_trim_length", "500").trim());
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.ApplicationPreferencesActivity_delete_all_old_messages_now);
    // trimLength both chooses the plural form and fills the number placeholder, so a value of 500
    // picks the form for 500 and prints 500.
    builder.P.mMessage = chatsPreferenceFragment.getResources().getQuantityString(R.plurals.ApplicationPreferencesActivity_this_will_immediately_trim_all_conversations_to_the_d_most_recent_messages, trimLength, trimLength);
    builder.setPositiveButton(R.string.Delete, new ActionClickListener(this, trimLength, 0));
    // A null listener means the cancel button only dismisses the dialog.
    builder.setNegativeButton(android.R.string.cancel, null);
    builder.show();
  }

  @Override
  public void onDataChanged(int index) {
  }

  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    // Forwarded only when the view has a menu builder callback set.
    MenuBuilder.Callback callback = ((ActionMenuView)this.delegate).mMenuBuilderCallback;
    if (callback != null)
      callback.onMenuModeChange(menu); 
  }

  @Override
  public boolean startDifferentialMotionFling(float velocity) {
    // Zero velocity starts nothing and returns false, so the caller can handle the motion itself.
    if (velocity == 0.0F)
      return false; 
    // Any scroll animation still running is cancelled before the new fling starts.
    stopDifferentialMotionFling();
    ((NestedScrollView)delegate).fling((int)velocity);
    return true;
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    ActionMenuPresenter actionMenuPresenter;
    // The presenter's own root menu is not treated as a submenu, so false is returned for it.
    if (menu == (actionMenuPresenter = (ActionMenuPresenter)this.delegate).mMenu)
      return false; 
    ((SubMenuBuilder)menu).mItem.getClass();
    MenuPresenter.Callback callback = actionMenuPresenter.mCallback;
    // Whether the submenu opens is decided by the outer callback. Without one, false is returned.
    if (callback != null)
      return callback.onOpenSubMenu(menu); 
    return false;
  }

  @Override
  public int getFlags() {
    return ((ContentInfo)delegate).getFlags();
  }

  @Override
  public void possibleResultPoints(List points) {
  }

  @Override
  public ContentInfo getWrapped() {
    // Returns the wrapped platform object itself, not a copy.
    return (ContentInfo)delegate;
  }

  @Override
  public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
    ((CascadingMenuPopup)this.delegate).hoverHandler.removeCallbacksAndMessages(menu);
  }

  @Override
  public void onIndexChanged(int index) {
  }

  @Override
  public void setLinkUri(Uri uri) {
    // Builder setters need a kind-8 holder. Each passes its value straight to the platform builder
    // through ContentInfoCompatApi.
    ContentInfoCompatApi.setLinkUri((ContentInfo.Builder)this.delegate, uri);
  }

  @Override
  public float getScaledScrollFactor() {
    // Returns the vertical scroll factor with its sign flipped. A factor of 64 gives -64.
    return -((NestedScrollView)delegate).getVerticalScrollFactorCompat();
  }

  @Override
  public void onScrollEvent(int index, float offset) {
  }

  @Override
  public void setExtras(Bundle extras) {
    ContentInfoCompatApi.setExtras((ContentInfo.Builder)this.delegate, extras);
  }

  @Override
  public void stopDifferentialMotionFling() {
    ((NestedScrollView)this.delegate).mScroller.abortAnimation();
  }

  @Override
  public String toString() {
    // Only kind 9 uses the ContentInfoCompat{...} form. All other kinds fall back to Object's
    // default string.
    switch (this.kind) {
      case 9:
          return "ContentInfoCompat{" + (ContentInfo)this.delegate + "}";
    } 
    return super.toString();
  }

  @Override
  public boolean onCommitContent(MultiTypeHolder inputContent, int flags, Bundle options) {
    // On API 25 and above, the grant-read flag requests permission first; if that throws, the
    // content is refused.
    if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        ((InputContentInfoCompat.InputContentInfoCompatImpl)inputContent.delegate).requestPermission();
      } catch (Exception exception) {
        AppLogger.log("m.e", exception);
        return false;
      } 
    }
    // Content is accepted (true) only when its description lists at least one MIME type, and
    // refused (false) when it lists none. This holder's delegate must be an
    // OnReceiveContentViewBehavior.
    InputContentInfoCompat.InputContentInfoCompatImpl inputContentCompat = (InputContentInfoCompat.InputContentInfoCompatImpl)inputContent.delegate;
    boolean bool = (inputContentCompat.getDescription().getMimeTypeCount() > 0);
    if (bool) {
      OnReceiveContentViewBehavior contentReceiver = (OnReceiveContentViewBehavior)this.delegate;
      inputContentCompat.getContentUri();
      inputContentCompat.getDescription().getMimeType(0);
      contentReceiver.getClass();
      return true;
    } 
    return false;
  }

  @Override
  public void setFlags(int flags) {
    ContentInfoCompatApi.setFlags((ContentInfo.Builder)this.delegate, flags);
  }

  /**
   * Pins are expected to be registered before verifySignatures is called.
   */
  public void addInstance(Class type) {
    try {
      // The type needs a public no-argument constructor. Any failure, including a type that is not
      // an ApkSignaturePin, surfaces as IllegalArgumentException. The LinkedHashSet keeps
      // insertion order, and verifySignatures tries entries in that order.
      Constructor c = type.getConstructor(new Class[0]);
      Object[] arguments = new Object[0];
      ((LinkedHashSet)this.delegate).add((ApkSignaturePin)c.newInstance(arguments));
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      // The caller sees an IllegalArgumentException whose cause is the original reflection or cast
      // failure.
      throw new IllegalArgumentException(exception);
    } 
  }

  public void verifySignatures(String packageName) throws PackageManager.NameNotFoundException, CertificateException {
    // Flag 64 is PackageManager.GET_SIGNATURES. A package that is not installed makes
    // getPackageInfo throw NameNotFoundException.
    Signature[] installedSignatures = packageManager.getPackageInfo(packageName, 64).signatures;
    if (installedSignatures == null || installedSignatures.length == 0)
      throw new CertificateException("signatures cannot be null or empty!");
    // A single null or zero-length signature rejects the package before any pin is compared.
    for (int i = 0; i < installedSignatures.length; i++) {
      Signature signature = installedSignatures[i];
      if (signature == null || signature.toByteArray().length == 0)
        throw new CertificateException("Certificates cannot be null or empty!"); 
    } 
    // Accept the package as soon as one pinned entry matches all signatures in order.
    entries:
    for (ApkSignaturePin certificateEntry : (LinkedHashSet<ApkSignaturePin>)this.delegate) {
      if (certificateEntry.signatures == null) {
        // Each pin's certificates are converted to Signature objects once and cached on the entry,
        // so later calls reuse them.
        certificateEntry.signatures = new Signature[certificateEntry.certificates.length];
        for (int i = 0; i < certificateEntry.certificates.length; i++) {
          certificateEntry.signatures[i] = new Signature(certificateEntry.certificates[i]);
        }
      }
      Signature[] pinnedSignatures = certificateEntry.signatures;
      // A pin whose signature count differs from the installed count can never match and is
      // skipped.
      if (pinnedSignatures == null || installedSignatures.length == 0 || pinnedSignatures.length == 0 || installedSignatures.length != pinnedSignatures.length) {
        continue;
      }
      // Signatures are compared position by position. Installed [A, B] against pinned [B, A] does
      // not match.
      for (int i = 0; i < installedSignatures.length; i++) {
        if (!installedSignatures[i].equals(pinnedSignatures[i])) {
          continue entries;
        }
      }
      return;
    }
    // Also reached when no pins were added, so an empty set rejects every package.
    throw new CertificateException("APK signatures did not match!");
  }

  /*
   * Reed-Solomon decoding: computes the syndromes, runs the Euclidean algorithm to get the
   * error locator and evaluator, then corrects the received words in place.
   * Returns the number of corrected errors.
   */
  public int correctErrors(int[] received, int twoS) throws ReedSolomonException {
    // Leading zero coefficients are stripped into a copy so the highest-degree term is nonzero.
    // [0, 0, 5, 7] becomes [5, 7], and all zeros become [0]. The received array itself is
    // corrected later.
    int[] coefficients = received;
    GaloisField galoisField = (GaloisField)this.delegate;
    if (received.length == 0)
      throw new IllegalArgumentException(); 
    int length = received.length;
    if (length > 1 && received[0] == 0) {
      int firstNonZero;
      for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
      if (firstNonZero == length) {
        coefficients = new int[] { 0 };
      } else {
        int trimmedLength = length - firstNonZero;
        coefficients = new int[trimmedLength];
        System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
      } 
    } 
    // twoS syndromes are computed, the i-th being the received polynomial evaluated at
    // expTable[generatorBase + i].
    int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    for (int i = 0; i < twoS; i++) {
      int exponent = galoisField.generatorBase + i;
      int point = galoisField.expTable[exponent];
      int evaluation;
      // Point 0 yields the constant term. At point 1 every power is 1, so the sum is the XOR of
      // all coefficients, because addition in this field is XOR.
      if (point == 0) {
        evaluation = coefficients[coefficients.length - 1];
      } else if (point == 1) {
        evaluation = 0;
        for (int j = 0; j < coefficients.length; j++) {
          evaluation ^= coefficients[j];
        }
      } else {
        // Horner evaluation from the highest-degree coefficient down.
        evaluation = coefficients[0];
        for (int j = 1; j < coefficients.length; j++) {
          evaluation = galoisField.multiply(point, evaluation) ^ coefficients[j];
        }
      } 
      // Stored in reverse, so with twoS = 4 the syndrome for i = 0 lands at index 3, the
      // polynomial's constant term.
      syndromeCoefficients[twoS - 1 - i] = evaluation;
      if (evaluation != 0)
        noError = false; 
    } 
    // All syndromes zero means no detectable error. received is left untouched and 0 is returned.
    if (noError)
      return 0; 
    GaloisPolynomial dividend = new GaloisPolynomial(galoisField, syndromeCoefficients);
    // The Euclidean algorithm runs on x^twoS and the syndrome polynomial, and the swap puts the
    // higher-degree one in dividend.
    GaloisPolynomial divisor = galoisField.buildMonomial(twoS, 1);
    GaloisPolynomial zero = galoisField.zero;
    if (divisor.getDegree() >= dividend.getDegree()) {
      GaloisPolynomial swap = divisor;
      divisor = dividend;
      dividend = swap;
    } 
    GaloisPolynomial t = galoisField.one;
    GaloisPolynomial tPrevious = zero;
    // Stops once the remainder's degree drops below twoS / 2. With twoS = 4, degree 2 continues
    // the loop and degree 1 stops it.
    while (divisor.getDegree() * 2 >= twoS) {
      if (divisor.isZero())
        throw new ReedSolomonException("r_{i-1} was zero"); 
      int leadingInverse = galoisField.inverse(divisor.getCoefficient(divisor.getDegree()));
      GaloisPolynomial quotient = zero;
      // Long division in which each step cancels the dividend's leading term and adds the matching
      // monomial to the quotient.
      while (dividend.getDegree() >= divisor.getDegree() && !dividend.isZero()) {
        int degreeDiff = dividend.getDegree() - divisor.getDegree();
        int scale = galoisField.multiply(dividend.getCoefficient(dividend.getDegree()), leadingInverse);
        quotient = quotient.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale));
        dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale));
      } 
      // t accumulates the Bezout coefficient. In characteristic 2, adding tPrevious is the same as
      // subtracting it.
      GaloisPolynomial nextT = quotient.multiply(t).addOrSubtract(tPrevious);
      if (dividend.getDegree() >= divisor.getDegree())
        throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: "
                + divisor); 
      GaloisPolynomial remainder = dividend;
      dividend = divisor;
      divisor = remainder;
      tPrevious = t;
      t = nextT;
    } 
    // Both polynomials are divided by t(0) so that the error locator has constant term 1. A zero
    // constant cannot be normalized and is reported as uncorrectable.
    int sigmaTildeAtZero = t.getCoefficient(0);
    if (sigmaTildeAtZero == 0)
      throw new ReedSolomonException("sigmaTilde(0) was zero"); 
    GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
    int inverse = galoisField.inverse(sigmaTildeAtZero);
    sigmaOmega[0] = t.multiplyByScalar(inverse);
    sigmaOmega[1] = divisor.multiplyByScalar(inverse);
    GaloisPolynomial errorLocator = sigmaOmega[0];
    GaloisPolynomial errorEvaluator = sigmaOmega[1];
    // The locator's degree is the number of errors it claims.
    int numErrors = errorLocator.getDegree();
    int[] errorLocations;
    if (numErrors == 1) {
      // With one error the locator is 1 + X·x, so its coefficient 1 is the error location X
      // directly.
      errorLocations = new int[] { errorLocator.getCoefficient(1) };
    } else {
      errorLocations = new int[numErrors];
      int found = 0;
      // Searches every nonzero field element for roots, and each root i gives the location
      // inverse(i). Finding fewer roots than the degree means the error pattern is beyond
      // correction.
      for (int i = 1; i < galoisField.size && found < numErrors; i++) {
        if (errorLocator.evaluateAt(i) == 0) {
          errorLocations[found] = galoisField.inverse(i);
          found++;
        } 
      } 
      if (found != numErrors)
        throw new ReedSolomonException("Error locator degree does not match number of roots"); 
    } 
    int errorCount = errorLocations.length;
    int[] errorMagnitudes = new int[errorCount];
    // Each magnitude is the evaluator at X_i^-1 divided by the product of (1 + X_j·X_i^-1) over
    // the other locations.
    for (int i = 0; i < errorCount; i++) {
      int locationInverse = galoisField.inverse(errorLocations[i]);
      int denominator = 1;
      for (int j = 0; j < errorCount; j++) {
        if (i != j) {
          int term = galoisField.multiply(errorLocations[j], locationInverse);
          // Flipping the low bit is XOR with 1, which computes 1 + term in this field. A term of 6
          // gives 7, and 7 gives 6.
          denominator = galoisField.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
        } 
      } 
      int magnitude = errorMagnitudes[i] = galoisField.multiply(errorEvaluator.evaluateAt(locationInverse), galoisField.inverse(denominator));
      // With a nonzero generatorBase, each magnitude is further multiplied by X_i^-1.
      if (galoisField.generatorBase != 0)
        errorMagnitudes[i] = galoisField.multiply(magnitude, locationInverse); 
    } 
    for (int i = 0; i < errorLocations.length; i++) {
      int lastIndex = received.length - 1;
      int location = errorLocations[i];
      if (location == 0)
        throw new IllegalArgumentException(); 
      // Positions count back from the end of the original array, so stripped leading zeros do not
      // shift them. For length 10 and a log of 3, index 6 is corrected.
      int position = lastIndex - galoisField.logTable[location];
      if (position < 0)
        throw new ReedSolomonException("Bad error location"); 
      // Adding the magnitude by XOR repairs the received word in place.
      received[position] ^= errorMagnitudes[i];
    } 
    return errorLocations.length;
  }

  /**
   * Replaces the shared static packageManager for all holders and starts an empty,
   * insertion-ordered pin set that addInstance fills.
   */
  public MultiTypeHolder(PanicResponderActivity activity) {
    kind = 29;
    packageManager = activity.getPackageManager();
    delegate = new LinkedHashSet<>();
  }

  public MultiTypeHolder(CodedOutputStream output) {
    kind = 10;
    // A null stream is rejected before it is stored. The stream's wrapper is then pointed back at
    // this holder.
    Internal.checkNotNull(output, "output");
    delegate = output;
    output.wrapper = this;
  }

  public MultiTypeHolder(int kind, byte[] bytes) {
    this.kind = kind;
    // Kind 7 parses a Header, and any other kind parses a PageMessage. Parse failures from
    // parseFrom propagate to the caller.
    switch (kind) {
      case 7:
        delegate = (Header)Header.parser.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        return;
      default:
        delegate = (PageMessage)PageMessage.PARSER.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        return;
    }
  }

  public MultiTypeHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
    kind = 16;
    // From API 25 the platform-backed implementation is used, and the base implementation
    // otherwise.
    if (Build.VERSION.SDK_INT >= 25) {
      delegate = new InputContentInfoCompat.InputContentInfoCompatApi25Impl(contentUri, description, linkUri);
    } else {
      delegate = new InputContentInfoCompat.InputContentInfoCompatBaseImpl(contentUri, description, linkUri, 16);
    }
  }

  public MultiTypeHolder(ContentInfo info) {
    kind = 9;
    // A null ContentInfo throws NullPointerException here instead of failing later in a getter.
    Objects.requireNonNull(info);
    delegate = info;
  }

  public MultiTypeHolder(ClipData clip, int source) {
    kind = 8;
    // Holds a platform builder that the setters fill in. build() then yields a kind-9 holder.
    delegate = ContentInfoCompatApi.createBuilder(clip, source);
  }
}
