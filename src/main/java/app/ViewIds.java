package app;

import com.apptech.family.locator.R;

/**
 * The view ids LocationShareListener and DeleteDialogHandler read under this name: the same
 * values as R.id.
 */
public final class ViewIds {
    public static final int yes_btn = R.id.yes_btn, no_btn = R.id.no_btn, adFrame_notification = R.id.adFrame_notification,
            adFrame = R.id.adFrame;
}
