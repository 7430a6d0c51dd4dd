/*
 * Shows an offer's end card as a full-size layer in a container. The layer stacks three children:
 * a cropped background, the card image centred at the given width and height, and a close button
 * at the top right. The constructor runs in a fixed order: it builds the children, inserts this
 * view beneath the container's current content, then starts the image load. A successful load
 * fills both the card and the background, the latter from a bitmap that CommonUtil derives from
 * the loaded one. Taps on the card reach the listener's onClick, and taps on the close button
 * reach onClose.
 */
package com.anythink.myoffer.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.myoffer.ui.component.RoundImageView;
import com.anythink.myoffer.ui.helper.ViewHelper;

import lib.core.common.base.image.ImageLoader;
import lib.core.common.base.image.ImageResource;
import lib.core.common.base.model.OfferInfo;
import support.util.common.CommonUtil;

public class EndCardView extends RelativeLayout {
    public RoundImageView backgroundImage;
    public ImageView cardImage;
    public EndCardListener listener;
    public int width;
    public int height;
    /**
     * These three indices fix the drawing order, with later children drawn on top. Because addView
     * with an index needs at least that many children already, the children must be added in this
     * order.
     */
    public int backgroundIndex = 0;
    public int cardIndex = 1;
    public int closeButtonIndex = 2;

    public EndCardView(ViewGroup container,int width, int height,
                       final OfferInfo offer, EndCardListener listener) {
        super(container.getContext());
        this.listener = listener;
        this.width = width;
        this.height = height;
        // width and height must be set first because the card's layout params read them.
        // setupViews must also run before loadImage, whose callback writes into both image views.
        setupViews();
        attachToGroup(container);
        loadImage(offer);
    }

    private void setupViews() {
        backgroundImage = new RoundImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		cardImage = new RoundImageView(getContext());

        RelativeLayout.LayoutParams backgroundParams =
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams cardImageParams =
                new RelativeLayout.LayoutParams(
                        this.width,
                        this.height);
        cardImageParams.addRule(CENTER_IN_PARENT);

        // The background fills the layout, while the card keeps the requested size and is centred
        // over it.
        addView(backgroundImage, backgroundIndex, backgroundParams);
        addView(cardImage, cardIndex, cardImageParams);

        // The close button has its own listener, so its taps reach onClose and not this onClick.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        addCloseButton();
    }

    private void attachToGroup(ViewGroup container) {
        // replace a previously attached end card that sits below the existing content
        if (container.getChildCount() == 2) {
            container.removeViewAt(0);
        }
        // Index 0 places the end card below every existing child, so whatever the container
        // already shows stays drawn above it.
        container.addView(this, 0,
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
    }

    private void addCloseButton() {
        // On the first call only two children exist, so getChildAt returns null and nothing is
        // removed.
        if (getChildAt(closeButtonIndex) != null) {
            removeViewAt(closeButtonIndex);
        }

        ImageView closeBtn = new ImageView(getContext());

        closeBtn.setImageResource(CommonUtil.getResourceId(getContext(),"myoffer_video_close","drawable"));

        // Converts dp to pixels and truncates the result. For example, at density 2.0, 29dp
        // becomes 58px, and half of that, 29px, is used as the corner radius so the button is
        // round.
        int buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, getContext().getResources().getDisplayMetrics());
        int top_margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics());
        int right_margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getContext().getResources().getDisplayMetrics());

        RelativeLayout.LayoutParams closeBtnParams =
                new RelativeLayout.LayoutParams(
                        buttonSize,
                        buttonSize);
        closeBtnParams.addRule(ALIGN_PARENT_RIGHT);
        closeBtnParams.rightMargin = right_margin;
        closeBtnParams.topMargin = top_margin;

        addView(closeBtn, closeButtonIndex, closeBtnParams);
        ViewHelper.setCornerRadius(closeBtn,buttonSize / 2);
        closeBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    private void loadImage(final OfferInfo offer) {
        try {
            ImageLoader.getInstance(getContext()).load(
                    new ImageResource(1, offer.endCardImageUrl),
                    width,
                    height,
                    new ImageLoader.ImageLoadListener() {

                        @Override
                        public void onSuccess(String url,
                                              Bitmap bitmap) {
                            // The bitmap is applied only when the callback's URL matches this
                            // offer's URL, so results for any other URL are ignored.
                            if (TextUtils.equals(url, offer.endCardImageUrl)) {
                                cardImage
                                        .setImageBitmap(bitmap);

                                Bitmap bmp = CommonUtil.createBackgroundBitmap(
                                        getContext(),
                                        bitmap);
                                backgroundImage.setImageBitmap(bmp);
                            }
                        }

                        @Override
                        public void onFail(String url, String cause) {
                        }
                    });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
       
    }

    /**
     * Receives taps from the host: onClick for the card body and onClose for the close button.
     */
    public interface EndCardListener {
        void onClick();

        void onClose();
    }
}
