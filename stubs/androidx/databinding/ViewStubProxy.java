// Stands in for the unserved androidx.databinding runtime (databinding-runtime): ViewStubProxy.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/** Wraps a ViewStub; once it inflates, binds the inflated layout under the containing binding. */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private View mRoot;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    /**
     * The library's ViewStubProxy also has setOnInflateListener and passes each inflate on to that
     * listener; this one has neither.
     */
    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated,
                    stub.getLayoutResource());
            mViewStub = null;
            mContainingBinding.invalidateAll();
            mContainingBinding.executePendingBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    public View getRoot() {
        return mRoot;
    }

    public ViewStub getViewStub() {
        return mViewStub;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
