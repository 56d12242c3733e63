/*
 * Binds a ViewModel and an image index to a scrolling screen. It sets the toolbar title, passes
 * creator and description to an included binding, loads one image from the post's list and feeds
 * the progress donut. It also drives one button's text, background color, visibility and click
 * handler from observable flags on the post. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, re-registers the observables it read and
 * pushes the results to the views.
 */
package galravex.bossesmod.modsforminecraft.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galravex.bossesmod.modsforminecraft.BR;
import galravex.bossesmod.modsforminecraft.R;

/**
 * Implementing the callback Listener lets the fab's click listener, built with source id 1, call
 * back into _internalCallbackOnClick on this binding.
 */
public class ActivityScrollingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 slots match the binding array built in the constructor; content_scrolling is
        // bound into slot 7 as an included layout inside the view at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"content_scrolling"},
            new int[] {7},
            new int[] {galravex.bossesmod.modsforminecraft.R.layout.content_scrolling});
        // These four views are found by resource id and land in slots 8 to 11; unlike the tagged
        // views, they get no setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(galravex.bossesmod.modsforminecraft.R.id.app_bar, 8);
        sViewsWithIds.put(galravex.bossesmod.modsforminecraft.R.id.toolbar_layout, 9);
        sViewsWithIds.put(galravex.bossesmod.modsforminecraft.R.id.button2, 10);
        sViewsWithIds.put(galravex.bossesmod.modsforminecraft.R.id.button, 11);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.ImageButton button;
    public final android.widget.ImageButton button2;
    public final android.widget.Button button3;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.ImageView imageView;
    @Nullable
    public final galravex.bossesmod.modsforminecraft.databinding.ContentScrollingBinding include;
    private final android.widget.LinearLayout mboundView0;
    private final android.support.design.widget.CoordinatorLayout mboundView1;
    public final com.github.lzyzsd.circleprogress.DonutProgress progressBar;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    // variables
    @Nullable
    private galravex.bossesmod.modsforminecraft.ViewModel mPost;
    @Nullable
    private java.lang.Integer mIndex;
    // listeners
    private OnClickListenerImpl mPostInstallAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityScrollingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the count of observed fields, matching the local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[8];
        this.button = (android.widget.ImageButton) bindings[11];
        this.button2 = (android.widget.ImageButton) bindings[10];
        this.button3 = (android.widget.Button) bindings[5];
        // Clearing the tag removes the layout marker that mapBindings used to find this view,
        // leaving the tag free for other use.
        this.button3.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.fab.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.include = (galravex.bossesmod.modsforminecraft.databinding.ContentScrollingBinding) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (com.github.lzyzsd.circleprogress.DonutProgress) bindings[6];
        this.progressBar.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbar.setTag(null);
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[9];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the views are filled even if setPost and setIndex are
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 is part of every top-level mask in
                // executeBindings, so it alone re-runs all of them.
                mDirtyFlags = 0x200L;
        }
        // The included layout is invalidated too, so its own bindings are redone in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a local dirty bit or pending bindings in the included layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.post and BR.index are also the ids passed to notifyPropertyChanged. Any other id
            // returns false, so the caller knows the variable does not belong to this layout.
            if (BR.post == variableId) {
                setPost((galravex.bossesmod.modsforminecraft.ViewModel) variable);
            }
            else if (BR.index == variableId) {
                setIndex((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The 0x80 bit is in every post-based mask (0x284, 0x29b, 0x280, 0x2a0, 0x380), so a new post,
     * or null, rebinds every view that depends on it.
     */
    public void setPost(@Nullable galravex.bossesmod.modsforminecraft.ViewModel Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Nullable
    public galravex.bossesmod.modsforminecraft.ViewModel getPost() {
        return mPost;
    }
    /**
     * The 0x100 bit appears only in the 0x380 mask, so changing the index reloads only the header
     * image.
     */
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 are the slots passed to updateRegistration in executeBindings; returning true
        // tells the base class the change was consumed.
        switch (localFieldId) {
            case 0 :
                return onChangeCanRatePost((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayPost((galravex.bossesmod.modsforminecraft.adapters.ObservableString) object, fieldId);
            case 2 :
                return onChangeIsClickPost((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsImportPost((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsDownloadPost((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProgressPost((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeInclude((galravex.bossesmod.modsforminecraft.databinding.ContentScrollingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 is in masks 0x29b and 0x299, so a canRate change re-derives the button background color
     * chain.
     */
    private boolean onChangeCanRatePost(android.databinding.ObservableBoolean CanRatePost, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole observable changed. Other field ids are ignored and leave
            // no dirty bit.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 is in masks 0x29b and 0x292, so a play change recomputes the button text.
     */
    private boolean onChangePlayPost(galravex.bossesmod.modsforminecraft.adapters.ObservableString PlayPost, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4 is in mask 0x284, so an isClick change only swaps the button and progress visibility.
     */
    private boolean onChangeIsClickPost(android.databinding.ObservableBoolean IsClickPost, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 is in masks 0x29b and 0x299, so an isImport change recomputes the background color.
     */
    private boolean onChangeIsImportPost(android.databinding.ObservableBoolean IsImportPost, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 is in masks 0x29b, 0x292 and 0x299, because both the button text and its color branch
     * on isDownload.
     */
    private boolean onChangeIsDownloadPost(android.databinding.ObservableBoolean IsDownloadPost, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x20 is in mask 0x2a0, so only the progress value is pushed again.
     */
    private boolean onChangeProgressPost(android.databinding.ObservableInt ProgressPost, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x40; the included layout is still refreshed by the
     * executePendingBindings call at the end of every pass.
     */
    private boolean onChangeInclude(galravex.bossesmod.modsforminecraft.databinding.ContentScrollingBinding Include, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int IsClickPostIsClickViewGONEVISIBLE = 0;
        java.lang.String IsDownloadPostIsDownloadPlayInstall = null;
        android.databinding.ObservableBoolean CanRatePost = null;
        boolean PostIsClickGet = false;
        int PostIsDownloadButtonColor = 0;
        galravex.bossesmod.modsforminecraft.adapters.ObservableString PostPlay = null;
        android.databinding.ObservableBoolean PostIsClick = null;
        android.databinding.ObservableBoolean PostIsImport = null;
        android.databinding.ObservableBoolean PostIsDownload = null;
        java.util.ArrayList<galravex.bossesmod.modsforminecraft.model.Model.Data.ImageUrl> PostImagesList = null;
        boolean PostIsImportGet = false;
        galravex.bossesmod.modsforminecraft.model.Model.Data.ImageUrl imagesIndex = null;
        // Both variables are read once into locals, so the whole pass works on one consistent post
        // and index.
        galravex.bossesmod.modsforminecraft.ViewModel post = mPost;
        java.lang.String PostDescription = null;
        java.lang.String PostTitle = null;
        java.lang.String PostInstall = null;
        int ProgressPostGet = 0;
        java.lang.String imagesIndexImage = null;
        android.view.View.OnClickListener PostInstallAndroidViewViewOnClickListener = null;
        java.lang.String PostCreator = null;
        java.lang.String PostPlayGet = null;
        java.lang.Integer index = mIndex;
        android.databinding.ObservableInt ProgressPost = null;
        boolean PostIsDownloadGet = false;
        int CanRatePostColor = 0;
        int IsClickPostIsClickViewVISIBLEGONE = 0;
        boolean CanRatePostGet = false;
        int IsImportPostColor = 0;

        if ((dirtyFlags & 0x284L) != 0) {


                if (post != null) {
                    // read post.isClick
                    PostIsClick = post.isClick;
                }
                // Points slot 2 at the current isClick observable; passing null drops the watch
                // when there is no post.
                updateRegistration(2, PostIsClick);


                if (PostIsClick != null) {
                    // read post.isClick.get()
                    PostIsClickGet = PostIsClick.get();
                }
            if((dirtyFlags & 0x284L) != 0) {
                if(PostIsClickGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
            }


            // read PostIsClick.get() ? View.GONE : View.VISIBLE
            IsClickPostIsClickViewGONEVISIBLE = ((PostIsClickGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read PostIsClick.get() ? View.VISIBLE : View.GONE
            IsClickPostIsClickViewVISIBLEGONE = ((PostIsClickGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isDownload is re-read whenever the post, isDownload, canRate, play or isImport change,
        // because both text and color branch on it.
        if ((dirtyFlags & 0x29bL) != 0) {


                // read post != null ? post.isDownload : null
                PostIsDownload = ((post != null) ? (post.isDownload) : (null));
                // Re-registering makes later isDownload changes arrive at onFieldChange as local
                // field id 4.
                updateRegistration(4, PostIsDownload);


                if (PostIsDownload != null) {
                    // read post.isDownload.get()
                    PostIsDownloadGet = PostIsDownload.get();
                }
            // These bits live only in the local copy: 0x2000 asks for the play text below, 0x1000
            // for the install text.
            if((dirtyFlags & 0x292L) != 0) {
                if(PostIsDownloadGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x8000 asks for the isImport color branch, 0x4000 means the plain install color is
            // enough.
            if((dirtyFlags & 0x299L) != 0) {
                if(PostIsDownloadGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // With a null post, the listener, description, title and creator all stay null, so
                // button3 loses its click handler and the included layout gets null text.
                if (post != null) {
                    // read post::install
                    if (mPostInstallAndroidViewViewOnClickListener == null) {
                        mPostInstallAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared listener because post is non-null here.
                    PostInstallAndroidViewViewOnClickListener = mPostInstallAndroidViewViewOnClickListener.setValue(post);
                    // read post.description
                    PostDescription = post.getDescription();
                    // read post.title
                    PostTitle = post.getTitle();
                    // read post.creator
                    PostCreator = post.getCreator();
                }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {


                if (post != null) {
                    // read post.progress
                    ProgressPost = post.progress;
                }
                // Registered in slot 5, so later progress changes arrive as local field id 5.
                updateRegistration(5, ProgressPost);


                if (ProgressPost != null) {
                    // read post.progress.get()
                    ProgressPostGet = ProgressPost.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (post != null) {
                    // read post.images
                    PostImagesList = post.getImages();
                }


                // If index is null or out of range, imagesIndex stays null, imagesIndexImage stays
                // null, and loadImage receives null.
                if (PostImagesList != null) {
                    // read getFromList(post.images, index)
                    imagesIndex = getFromList(PostImagesList, index);
                }


                if (imagesIndex != null) {
                    // read getFromList(post.images, index).image
                    imagesIndexImage = imagesIndex.getImage();
                }
        }
        // 0xb000 joins the three derived bits set in the isDownload block, so this block runs only
        // in passes where that block ran.
        if ((dirtyFlags & 0xb000L) != 0) {
            if((dirtyFlags & 0x2000L) != 0) {
                if (post != null) {
                    // read post::play
                    PostPlay = post.play;
                }
                // play is watched only while the downloading branch is taken, since only then does
                // the text use it.
                updateRegistration(1, PostPlay);


                if (PostPlay != null) {
                    // read post.play.get()
                    PostPlayGet = PostPlay.get();
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {


                if (post != null) {
                    // read post::isImport
                    PostIsImport = post.isImport;
                }
                updateRegistration(3, PostIsImport);


                if (PostIsImport != null) {
                    // read post.isImport.get()
                    PostIsImportGet = PostIsImport.get();
                }
                // 0x200000 is set only when isImport is true, the only case in which the canRate
                // color is needed.
                if((dirtyFlags & 0x8000L) != 0) {
                    if(PostIsImportGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {


                if (post != null) {
                    // read post::install
                    PostInstall = post.getInstall();
                }
            }
        }
        // Example: isDownload true with play "Play" gives the text "Play"; false gives
        // post.getInstall().
        if ((dirtyFlags & 0x292L) != 0) {


            // read post.isDownload.get() ? post.play.get() : post.install
            IsDownloadPostIsDownloadPlayInstall = ((PostIsDownloadGet) ? (PostPlayGet) : (PostInstall));
        }
        // canRate is read and registered in slot 0 only when the import branch needs it.
        if ((dirtyFlags & 0x200000L) != 0) {


                if (post != null) {
                    // read post.canRate
                    CanRatePost = post.canRate;
                }
                updateRegistration(0, CanRatePost);


                if (CanRatePost != null) {
                    // read post.canRate.get()
                    CanRatePostGet = CanRatePost.get();
                }
            if((dirtyFlags & 0x200000L) != 0) {
                if(CanRatePostGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read post.canRate.get() ? @color/importt : @color/play
            CanRatePostColor = ((CanRatePostGet) ? (android.databinding.DynamicUtil.getColorFromResource(button3, R.color.importt)) : (android.databinding.DynamicUtil.getColorFromResource(button3, R.color.play)));
        }
        // Without bit 0x8000, IsImportPostColor stays 0; this value is only used below when
        // isDownload is true, which is the case that sets 0x8000.
        if ((dirtyFlags & 0x8000L) != 0) {


            // read post.isImport.get() ? canRate color : @color/importt
            IsImportPostColor = ((PostIsImportGet) ? (CanRatePostColor) : (android.databinding.DynamicUtil.getColorFromResource(button3, R.color.importt)));
        }
        // Example chain: not downloading gives install; downloading and not importing gives
        // importt; downloading, importing and canRate true gives importt; canRate false gives
        // play.
        if ((dirtyFlags & 0x299L) != 0) {

            // read post.isDownload.get() ? isImport color : @color/install
            PostIsDownloadButtonColor = ((PostIsDownloadGet) ? (IsImportPostColor) : (android.databinding.DynamicUtil.getColorFromResource(button3, R.color.install)));
        }

        if ((dirtyFlags & 0x299L) != 0) {

            // The color int is wrapped in a drawable and set as the button background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.button3, android.databinding.adapters.Converters.convertColorToDrawable(PostIsDownloadButtonColor));
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // A null listener from a null post clears any earlier click handler on button3.
            this.button3.setOnClickListener(PostInstallAndroidViewViewOnClickListener);
            this.include.setCreator(PostCreator);
            this.include.setText(PostDescription);
            this.toolbar.setTitle(PostTitle);
        }
        if ((dirtyFlags & 0x292L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button3, IsDownloadPostIsDownloadPlayInstall);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.button3.setVisibility(IsClickPostIsClickViewGONEVISIBLE);
            this.progressBar.setVisibility(IsClickPostIsClickViewVISIBLEGONE);
        }
        // Only invalidateAll sets 0x200, so the fab callback is attached on full invalidations and
        // not on ordinary variable changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.fab.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Receives the image string of the chosen list entry, or null when none was found.
            galravex.bossesmod.modsforminecraft.adapters.AppAdapter.loadImage(this.imageView, imagesIndexImage);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Same adapter name as above but with the int progress, so the donut receives the
            // current progress value.
            galravex.bossesmod.modsforminecraft.adapters.AppAdapter.loadImage(this.progressBar, ProgressPostGet);
        }
        // Runs after creator and description were pushed, so the included layout binds those
        // values in this same pass.
        include.executePendingBindings();
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // post != null
        boolean postJavaLangObjectNull = false;
        // post
        galravex.bossesmod.modsforminecraft.ViewModel post = mPost;


        postJavaLangObjectNull = (post) != (null);
        if (postJavaLangObjectNull) {


            post.helpInfo();
        }
    }
    @NonNull
    public static ActivityScrollingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScrollingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityScrollingBinding>inflate(inflater, galravex.bossesmod.modsforminecraft.R.layout.activity_scrolling, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScrollingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScrollingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(galravex.bossesmod.modsforminecraft.R.layout.activity_scrolling, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScrollingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScrollingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying the tag "layout/activity_scrolling_0" is accepted; any other
        // view, including one with no tag, throws.
        if (!"layout/activity_scrolling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScrollingBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to install on the held ViewModel. setValue returns null for a null model so
     * the view gets no listener; executeBindings calls it only with a non-null post.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private galravex.bossesmod.modsforminecraft.ViewModel value;
        public OnClickListenerImpl setValue(galravex.bossesmod.modsforminecraft.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.install(arg0);
        }
    }
}
