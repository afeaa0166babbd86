/*
 * Binds a sleep achievement card. The progress item drives the status icon, progress bar, footer
 * percentage text, subtitle and title, and the summary listener receives clicks. Each setter
 * stores its value, ORs in its dirty bit (1 for progress, 2 for the listener), notifies the
 * property and requests a rebind, while invalidateAll sets bit 4 for one-time styling.
 * executeBindings takes and clears the flags, derives all view values from the progress item when
 * bit 1 or 4 is set, and then applies them. Two ClickListener instances send card clicks and
 * button clicks to onItemClick as event ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import sleep.BadgeSectionUiData;
import sleep.FeatureListener;
import sleep.SleepFeature;
import sleep.SleepUseCardUiItem;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrario.data.remote.models.achievement.PersonalBestType;

public final class AchievementCardBinding extends ProgressSummaryBinding implements ItemClickCallback {
	/**
	 * The card root, taken from slot 0 of the mapped views.
	 */
	public final CardView cardView;
	/**
	 * Event id 2: wired to the action button through the analytics adapter.
	 */
	public final ClickListener decreaseListener;
	/**
	 * Event id 1: set as the card's click handler, active only while the status icon is visible.
	 */
	public final ClickListener increaseListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
	 */
	public long pendingFlags = -1L;

	public static final SparseIntArray idIndex = new SparseIntArray();

	static {
		// The badge is found by id rather than by binding tag, so it takes the extra slot 8.
		idIndex.put(R.id.badge, 8);
	}

	public AchievementCardBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills nine slots: 0 to 7 for the bound views and 8 for the badge listed in
		// idIndex.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndex));
	}

	// Receives the views mapped once by the public constructor.
	private AchievementCardBinding(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		super(bindingComponent, root, (Button) mappedBindings[3], (Group) mappedBindings[7],
				(ImageView) mappedBindings[6], (LinearProgressIndicator) mappedBindings[4],
				(TextView) mappedBindings[5], (TextView) mappedBindings[2], (TextView) mappedBindings[1]);
		ImageView badge = (ImageView) mappedBindings[8];
		// Requires a binding component to be present, since executeBindings calls
		// getAnalyticsAdapter on it.
		ensureBindingComponentIsNotNull(ClickTracker.class);
		// Clears the layout's binding tags now that each view is held in a field.
		this.actionButton.setTag(null);
		this.progressGroup.setTag(null);
		this.statusIcon.setTag(null);
		this.cardView = (CardView) mappedBindings[0];
		this.cardView.setTag(null);
		this.progressIndicator.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.detailText.setTag(null);

		// Stores this binding on the root view so it can be found from that view.
		setRootTag(root);

		this.increaseListener = new ClickListener(this, 1);
		this.decreaseListener = new ClickListener(this, 2);
		// The first pass runs with bit 4, which covers styling, click wiring and the derived
		// values.
		invalidateAll();
	}

	@Override
	public final void onItemClick(int eventId, View view) {
		switch (eventId) {
			case 1:
				FeatureListener summaryState = this.mSummaryState;
				SleepUseCardUiItem progressState = this.mProgressState;
				// Both values are copied to locals and must be non-null. A click that comes before
				// both setters have run does nothing.
				if (summaryState != null && progressState != null) {
					// The badge section may be null here; the listener receives it as it is.
					summaryState.onError(progressState.getBadgeSectionUiData());
				}

				break;

			case 2:
				summaryState = this.mSummaryState;
				progressState = this.mProgressState;
				if (summaryState != null && progressState != null) {
					summaryState.onFeatureSelected(progressState.getSleepCardType());
				}

				break;
		}
	}

	@Override
	public final void setSummaryState(FeatureListener summaryState) {
		this.mSummaryState = summaryState;
		synchronized (this) {
			// Bit 2 changes no views, because the listener is read only when a click happens.
			pendingFlags |= 2L;
		}

		// 34 is the same property id that setVariable routes to this setter.
		notifyPropertyChanged(34);

		super.requestRebind();
	}

	@Override
	public final void setProgressState(SleepUseCardUiItem progressState) {
		this.mProgressState = progressState;
		synchronized (this) {
			// Bit 1 is part of mask 5 in executeBindings, so a new item recomputes every derived
			// value.
			pendingFlags |= 1L;
		}

		notifyPropertyChanged(41);

		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long __trigReadVal;
		synchronized (this) {
			__trigReadVal = pendingFlags;
			pendingFlags = 0L;
		}

		SleepUseCardUiItem progressState = this.mProgressState;
		// Mask 5 is bit 1 (new progress item) or bit 4 (full invalidate). For example, flags of 2
		// alone give 0, so only a listener change skips this work.
		long progressChanged = 5L & __trigReadVal;
		int groupVisible = 0;
		String[] streakArgs;
		int iconVisible;
		boolean showTitle;
		boolean showProgress;
		int subtitleRes;
		int icon;
		int titleRes;
		int completedPercentage;
		String progressText;
		if (progressChanged != 0L) {
			BadgeSectionUiData badgeSection;
			if (progressState != null) {
				BadgeSectionUiData badgeData = progressState.getBadgeSectionUiData();
				String streakCount;
				// The streak count becomes the only format argument. With no badge data or no
				// count, the subtitle gets an empty argument array.
				if (badgeData != null && (streakCount = badgeData.getProgressStreakCount()) != null) {
					streakArgs = new String[]{streakCount};
				} else {
					streakArgs = new String[0];
				}
				SleepFeature sleepGoal = SleepFeature.SleepGoal;
				SleepFeature cardType = progressState.getSleepCardType();
				// Only SleepGoal and TherapyOn cards show the status icon. iconVisible holds 0 or
				// 1 so that its complement can be taken with XOR further down.
				if (cardType != sleepGoal && cardType != SleepFeature.TherapyOn) {
					iconVisible = 0;
				} else {
					iconVisible = 1;
				}
				// The title and the progress bar share one rule: a SleepGoal or TherapyOn card
				// whose badge streak is not yet completed.
				showTitle = (cardType == sleepGoal || cardType == SleepFeature.TherapyOn) && badgeData != null
						&& !badgeData.isStreakCompleted();
				showProgress = (cardType == sleepGoal || cardType == SleepFeature.TherapyOn) && badgeData != null
						&& !badgeData.isStreakCompleted();
				subtitleRes = progressState.getSubTitleRes();
				PersonalBestType personalBestType;
				if (badgeData != null) {
					personalBestType = badgeData.getType();
				} else {
					personalBestType = null;
				}
				int typeIndex;
				// typeIndex is -1 when there is no type, 1 for SleepGoal, 2 for TherapyOn and 0
				// otherwise. For example, TherapyOn gives 2 and so selects
				// ic_achievement_card_binding, and an unknown type or no type gives icon 0.
				if (personalBestType == null) {
					typeIndex = -1;
				} else {
					typeIndex = personalBestType == PersonalBestType.SleepGoal ? 1
							: personalBestType == PersonalBestType.TherapyOn ? 2 : 0;
				}
				icon = typeIndex != 1 ? typeIndex != 2 ? 0 : R.drawable.ic_achievement_card_binding : R.drawable.ic_remote_card_binding_status_icon_res_3;
				badgeSection = progressState.getBadgeSectionUiData();
				titleRes = progressState.getTitleRes();
			} else {
				titleRes = 0;
				icon = 0;
				showProgress = false;
				subtitleRes = 0;
				iconVisible = 0;
				showTitle = false;
				badgeSection = null;
				streakArgs = null;
			}
			// Without a badge section both percentages stay 0, so the footer is formatted with 0.
			int percentageToNextBadge = 0;
			if (badgeSection != null) {
				completedPercentage = badgeSection.getCompletedPercentage();
				percentageToNextBadge = badgeSection.getPercentageToNextBadge();
			} else {
				completedPercentage = 0;
			}
			// The footer label is formatted with the percentage to the next badge, so a value of
			// 40 fills its placeholder with 40. titleText only supplies the Resources.
			progressText = this.titleText.getResources().getString(R.string.sleep_card_binding_footer_label, percentageToNextBadge);
			// groupVisible is the complement of iconVisible: a SleepGoal card (icon 1) hides the
			// group, and any other card type (icon 0) shows it.
			groupVisible = iconVisible ^ 1;
		} else {
			// Placeholder values; the apply block below uses the same mask, so they are never
			// written to views.
			titleRes = 0;
			icon = 0;
			completedPercentage = 0;
			showProgress = false;
			subtitleRes = 0;
			iconVisible = 0;
			showTitle = false;
			progressText = null;
			streakArgs = null;
		}

		// Bit 4 only: styles and the button's click wiring are set up once per full invalidation.
		if ((__trigReadVal & 4L) != 0L) {
			ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
			// The button click goes through the analytics adapter and arrives at onItemClick as
			// event 2.
			this.mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.decreaseListener);
			ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.ParagraphSmall);
			ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3);
			ConnectionViewBindings.applyTextAppearance(this.detailText, TextAppearance.Heading2);
		}

		if (progressChanged != 0L) {
			ConnectionViewBindings.setVisibleOrGone(this.progressGroup, groupVisible != 0);
			ConnectionViewBindings.setImageResourceIfValid(this.statusIcon, icon);
			ConnectionViewBindings.setVisibleOrInvisible(this.statusIcon, iconVisible != 0);
			// The card is clickable only while the icon is visible, and its click is event 1.
			ViewBindingAdapter.setOnClick(this.cardView, this.increaseListener, iconVisible != 0);
			this.progressIndicator.setProgress(completedPercentage);
			ConnectionViewBindings.setVisibleOrInvisible(this.progressIndicator, showProgress);
			TextViewBindingAdapter.setText(this.titleText, progressText);
			ConnectionViewBindings.setVisibleOrInvisible(this.titleText, showTitle);
			ConnectionViewBindings.setFormattedText(this.subtitleText, subtitleRes, streakArgs);
			ConnectionViewBindings.setTextFromResource(this.detailText, titleRes);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replacing the flags instead of OR-ing them loses nothing, because mask 5 already
			// includes bit 4 and bit 2 has no effect on views.
			pendingFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 41 routes to the progress item and 34 to the listener. Any other id returns false and
		// changes nothing.
		if (41 == variableId) {
			setProgressState((SleepUseCardUiItem) variable);
		} else if (34 == variableId) {
			setSummaryState((FeatureListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
