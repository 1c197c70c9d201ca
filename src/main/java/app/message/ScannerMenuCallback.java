/*
 * Serves several roles through one untyped target. As a toolbar menu presenter callback it closes
 * the overflow menu and forwards open and close events to the action bar's window callback. Built
 * from a capture activity it holds the application context for playing a short beep, and message
 * records read their body text and closing flag from it. Each method casts target to the type it
 * expects, so only the methods matching the target passed to the constructor apply.
 */
package app.message;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;

import com.journeyapps.barcodescanner.BeepCompletionListener;
import com.journeyapps.barcodescanner.BeepErrorListener;
import com.journeyapps.barcodescanner.CaptureActivity;

import androidx.appcompat.app.ToolbarActionBar;

import java.io.IOException;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.widget.ActionMenuPresenter;

import org.valderel.smsecure.R;

public final class ScannerMenuCallback implements MenuPresenter.Callback {
  public boolean closing;
  public final Object target;

  public ScannerMenuCallback(Object target, boolean closing) {
    this.target = target;
    this.closing = closing;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
    ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
    // Ignore re-entrant calls while a close is already being handled.
    if (this.closing) {
      return;
    }
    // The flag is set before the popup is dismissed, so nested close callbacks return at once, and
    // it is reset after the window callback has been told.
    this.closing = true;
    ActionMenuView actionMenuView = actionBar.mDecorToolbar.mToolbar.mMenuView;
    // Each link in the toolbar chain may be null, so the dismissal steps are skipped rather than
    // failing when there is no menu view or presenter.
    if (actionMenuView != null) {
      ActionMenuPresenter presenter = actionMenuView.mPresenter;
      if (presenter != null) {
        presenter.hideOverflowMenu();
        MenuPopupHelper popup = presenter.mOverflowPopup;
        if (popup != null && popup.isShowing()) {
          popup.mPopup.dismiss();
        }
      }
    }
    actionBar.mWindowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
    this.closing = false;
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    ((ToolbarActionBar) this.target).mWindowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
    // Returning true reports that opening the submenu was handled.
    return true;
  }

  public ScannerMenuCallback(ToolbarActionBar actionBar) {
    this.target = actionBar;
  }

  public ScannerMenuCallback(CaptureActivity captureActivity) {
    this.closing = true;
    // Routes the activity's volume keys to the music stream, which matches the content type the
    // beep is played with.
    captureActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.target = captureActivity.getApplicationContext();
  }

  public String getText() {
    String obj = ((String) this.target);
    // A null target gives an empty string instead of null.
    return obj == null ? "" : obj;
  }

  /**
   * Loads the bundled beep into a fresh player at one-tenth volume and plays it, with completion
   * and error listeners attached first. The descriptor is closed in finally whether or not
   * setDataSource succeeds. On an IOException the player is reset and released.
   */
  public void playBeep() {
    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
    mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
    mediaPlayer.setOnErrorListener(new BeepErrorListener());
    try {
      Resources resources = ((Context) this.target).getResources();
      AssetFileDescriptor openRawResourceFd =
          resources.openRawResourceFd(R.raw.zxing_beep);
      try {
        mediaPlayer.setDataSource(
            openRawResourceFd.getFileDescriptor(),
            openRawResourceFd.getStartOffset(),
            openRawResourceFd.getLength());
      } finally {
        openRawResourceFd.close();
      }
      mediaPlayer.setVolume(0.1f, 0.1f);
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IOException e) {
      Log.w("a", e);
      mediaPlayer.reset();
      mediaPlayer.release();
    }
  }
}
