/*
 * Builds a dependency graph of five nested scopes: application, activity-retained, activity,
 * fragment and view model. Control runs from Builder.build() to retainedComponentBuilder(), then
 * activityComponentBuilder(), then fragmentComponentBuilder() or the activity's view model
 * factory. Each inner scope is built by a builder that passes along references to every outer
 * scope it needs. The state they share is the application scope's service-manager provider,
 * reached through static accessors, which feeds MainViewPagerActivity injection and the repository
 * given to each PanViewModel2. Every builder rejects null inputs at once, and build() throws if a
 * required input was never set.
 */
package com.renlavel.lottedutyfree.common.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.renlavel.lottedutyfree.LotteApplication;
import app.activitystack.BaseActivity;
import app.activitystack.BaseDialogFragment;
import app.activitystack.BaseFragment;
import app.activitystack.BasePanActivity;
import app.activitystack.BaseViewHolder;
import app.meldania.EbtqIntroLoader;
import app.meldania.EventBenefitLoader;
import app.meldania.EventLoader;
import app.meldania.HomeLoader;
import app.meldania.LnbUrlLoader;
import app.meldania.PanRefreshLoader;
import app.meldania.RankingLoader;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.renlavel.lottedutyfree.common.data.network.NetworkModule_ProvideApiServiceFactory;
import com.renlavel.lottedutyfree.common.data.network.NetworkModule_ProvideRetrofitFactory;
import com.renlavel.lottedutyfree.common.data.network.NewLDFServiceManager;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.main.maincommon.data.APIRepositoryImpl;
import com.renlavel.lottedutyfree.main.pancommon.BooleanFlags;
import com.renlavel.lottedutyfree.main.pancommon.FieldInjector;
import com.renlavel.lottedutyfree.main.pancommon.PanCommonFragment;
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import inject.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import inject.Provider;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Public surface is only builder() and Builder; every scope class is private and nested.
 */
public abstract class ApplicationComponent {
    // Map keys under which the view model is registered; matched against its class name at runtime
    private static abstract class ViewModelClassNames {
        static String className = "com.renlavel.lottedutyfree.main.pancommon.PanViewModel2";

    }

    /**
     * Holds the same class-name string as ViewModelClassNames but keys the activity's flag map in
     * viewModels(), so the flag map and the provider map line up on one key.
     */
    private static abstract class PanClassNames {
        static String className = "com.renlavel.lottedutyfree.main.pancommon.PanViewModel2";

    }

    /**
     * Application scope, created by Builder.build(). Owns the service manager provider that every
     * lower scope reaches through the static accessors.
     */
    private static final class ApplicationComponentImpl extends BaseDialogFragment {
        /**
         * Returns an empty immutable set, so no flag values are reported.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call returns a fresh builder bound to this application scope, and every retained
         * scope it builds keeps that reference.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(selfImpl);
        }

        /**
         * Alias of this, handed to builders and providers so they can reach this scope's fields.
         */
        private final ApplicationComponentImpl selfImpl = this;

        /**
         * Assigned once in initialize() during construction and read through
         * getServiceManagerProvider and createApiRepository.
         */
        private Provider newLDFServiceManagerProvider;

        /**
         * Needs a saved-state holder before build(); each build() call yields a new retained scope
         * tied to this application scope.
         */
        private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
            private final ApplicationComponentImpl applicationComponent;

            private dagger.hilt.android.internal.managers.SavedStateHandleHolder managerHolder;

            private ActivityRetainedCBuilder(
                    ApplicationComponentImpl applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public ActivityRetainedCBuilder savedStateHandleHolder(
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder managerHolder) {
                // Null is rejected here with NullPointerException rather than being left for
                // build() to catch.
                this.managerHolder = Preconditions.checkNotNull(managerHolder);
                return this;
            }

            @Override
            public BaseFragment build() {
                // Throws IllegalStateException if savedStateHandleHolder was never called on this
                // builder.
                Preconditions.checkBuilderRequirement(managerHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
                return new ActivityRetainedCImpl(applicationComponent, managerHolder);
            }
        }

        private ApplicationComponentImpl() {

            // Runs inside the constructor, so the provider is already set by the time
            // Builder.build() returns the object.
            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The network binding is wrapped in DoubleCheck.provider, unlike panViewModelProvider
            // in the view model scope, which is a bare SwitchingProvider.
            this.newLDFServiceManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfImpl, 0));
        }

        /**
         * Static accessor for the nested scopes; ActivityCImpl uses it to fill
         * MainViewPagerActivity.ldfServiceManager.
         */
        static Provider getServiceManagerProvider(ApplicationComponentImpl p) {
            return p.newLDFServiceManagerProvider;

        }

        /**
         * Called from HiltBaseApplication.injectIfNeeded with the application; the body is empty,
         * so the call has no effect here.
         */
        @Override
        public void onApplicationReady(LotteApplication p) {

        }

        /**
         * Builds a new repository on every call around the provider's value; the cast throws
         * ClassCastException if that value is not a NewLDFServiceManager.
         */
        private APIRepositoryImpl createApiRepository() {
            return new APIRepositoryImpl((NewLDFServiceManager) newLDFServiceManagerProvider.get());
        }


        /**
         * Used by the view model scope's provider, so each PanViewModel2 it creates receives its
         * own repository instance.
         */
        static APIRepositoryImpl getApiRepository(ApplicationComponentImpl p) {
            return p.createApiRepository();
        }

        /**
         * Dispatches on id to a single binding; only id 0 is ever constructed in this scope, and
         * any other id throws AssertionError carrying that id.
         */
        private static final class SwitchingProvider implements Provider {
            private final ApplicationComponentImpl applicationComponent;
            private final int id;

            SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
                this.applicationComponent = applicationComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id == 0) {
                    // Builds the Retrofit instance first and passes it to the API-service factory;
                    // readers cast the result to NewLDFServiceManager.
                    return NetworkModule_ProvideApiServiceFactory.provideApiService(NetworkModule_ProvideRetrofitFactory.provideRetrofit());

                } else {
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope between the application and each activity; it keeps the application scope and a
     * lifecycle provider and creates activity builders.
     */
    private static final class ActivityRetainedCImpl extends BaseFragment {
        private final ApplicationComponentImpl applicationComponent;

        private final ActivityRetainedCImpl selfImpl = this;

        private Provider lifecycleProvider;

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call, carrying the application scope and this retained scope
            // into the activity scope.
            return new ActivityCBuilder(applicationComponent, selfImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Casts the provider's value; the provider is set in the constructor, so it is
            // non-null here.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Needs an Activity before build(); each build() creates a new activity scope under this
         * retained scope.
         */
        private static final class ActivityCBuilder implements ActivityComponentBuilder {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedCImpl activityRetainedComponent;
            private Activity activity;

            private ActivityCBuilder(
                    ApplicationComponentImpl applicationComponent,
                    ActivityRetainedCImpl activityRetainedComponent) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ActivityCBuilder activity(Activity activity) {
                // Null is rejected at once with NullPointerException.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public BaseActivity build() {
                // Throws IllegalStateException if activity(...) was never called.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityCImpl(applicationComponent, activityRetainedComponent, activity);
            }
        }

        private ActivityRetainedCImpl(
                ApplicationComponentImpl applicationComponent, dagger.hilt.android.internal.managers.SavedStateHandleHolder managerHolder) {
            this.applicationComponent = applicationComponent;
            initialize(managerHolder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder managerHolder) {
            // The lifecycle comes from the retained-lifecycle factory through id 0, wrapped in
            // DoubleCheck.provider like the application's service provider.
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, selfImpl, 0));
        }

        /**
         * Same id switch as the application-scope provider; only id 0 is created, and any other id
         * throws AssertionError.
         */
        private static final class SwitchingProvider implements Provider {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedCImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(
                    ApplicationComponentImpl applicationComponent,
                    ActivityRetainedCImpl activityRetainedComponent,
                    int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id == 0) {
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                } else {
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-view-model scope created by ViewModelCBuilder; it exposes the provider maps the view
     * model factory looks up.
     */
    private static final class ViewModelCImpl extends BaseViewHolder {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final ViewModelCImpl selfImpl = this;

        private Provider panViewModelProvider;

        @Override
        public Map getHiltViewModelMap() {
            // Builds a new map on each call with a single entry pointing at panViewModelProvider.
            return LazyClassKeyMap.of(ImmutableMap.of(ViewModelClassNames.className, panViewModelProvider));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty, so no view model here is created through assisted injection.
            return ImmutableMap.of();
        }

        private ViewModelCImpl(
                ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent,
                SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle stateHolderParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;

            initialize(savedStateHandleParam, stateHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(
                final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle stateHolderParam) {
            // Not wrapped in DoubleCheck, so each get() builds a new PanViewModel2 with a new
            // repository.
            this.panViewModelProvider = new SwitchingProvider(applicationComponent, activityRetainedComponent, selfImpl, 0);
        }

        private static final class SwitchingProvider implements Provider {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedCImpl activityRetainedComponent;
            private final ViewModelCImpl viewModelComponent;
            private final int id;

            SwitchingProvider(
                    ApplicationComponentImpl applicationComponent,
                    ActivityRetainedCImpl activityRetainedComponent,
                    ViewModelCImpl viewModelComponent,
                    int id) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id == 0) {
                    // The only binding in this scope; it reaches straight up to the application
                    // scope for the repository and uses nothing from the retained or view-model
                    // scopes.
                    return new PanViewModel2(ApplicationComponentImpl.getApiRepository(applicationComponent));

                } else {
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-activity scope: injects MainViewPagerActivity, creates fragment builders and supplies
     * the view model factory used by this activity and its fragments.
     */
    private static final class ActivityCImpl extends BaseActivity {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final ActivityCImpl selfImpl = this;

        private ActivityCImpl(
                ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent,
                Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public void inject(MainViewPagerActivity d) {
            injectMainViewPager(d);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(applicationComponent, activityRetainedComponent, selfImpl);
        }

        private MainViewPagerActivity injectMainViewPager(MainViewPagerActivity instance) {
            // Writes the public field directly from the application-scope provider; the cast
            // throws ClassCastException if that provider returns anything other than
            // NewLDFServiceManager.
            instance.ldfServiceManager = (NewLDFServiceManager) ApplicationComponentImpl.getServiceManagerProvider(applicationComponent).get();
            return instance;
        }

        public Map<Class<?>, Boolean> viewModels() {
            // BooleanFlags.isEnabled() is read each time this runs, so a changed flag shows up in
            // the next factory built rather than in an existing one.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>of(PanClassNames.className, BooleanFlags.isEnabled()));
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the flag map from viewModels() with a fresh ViewModelCBuilder tied to this
            // activity's outer scopes; both are rebuilt on every call.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels(),
                    new ViewModelCBuilder(applicationComponent, activityRetainedComponent));
        }

        /**
         * Needs a Fragment before build(); each build() creates a new fragment scope bound to this
         * activity scope.
         */
        private static final class FragmentCBuilder implements FragmentComponentBuilder {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedCImpl activityRetainedComponent;
            private final ActivityCImpl activityComponent;
            private Fragment fragment;

            private FragmentCBuilder(
                    ApplicationComponentImpl applicationComponent,
                    ActivityRetainedCImpl activityRetainedComponent,
                    ActivityCImpl activityComponent) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
            }

            @Override
            public FragmentCBuilder fragment(Fragment fragment) {
                // Null is rejected at once with NullPointerException.
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public BasePanActivity build() {
                // Throws IllegalStateException if fragment(...) was never called.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                return new FragmentCImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
            }
        }

        /**
         * Both savedStateHandle and viewModelLifecycle must be supplied before build(); each
         * setter rejects null at once.
         */
        private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
            private final ApplicationComponentImpl applicationComponent;
            private final ActivityRetainedCImpl activityRetainedComponent;
            private SavedStateHandle savedStateHandle;

            private ViewModelLifecycle stateHolder;

            private ViewModelCBuilder(
                    ApplicationComponentImpl applicationComponent,
                    ActivityRetainedCImpl activityRetainedComponent) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(
                    SavedStateHandle handle) {
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle stateHolder) {
                this.stateHolder = Preconditions.checkNotNull(stateHolder);
                return this;
            }

            @Override
            public BaseViewHolder build() {
                // Checks run in order, so when both inputs are missing the error names
                // SavedStateHandle first.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(stateHolder, ViewModelLifecycle.class);
                return new ViewModelCImpl(applicationComponent, activityRetainedComponent, savedStateHandle, stateHolder);
            }
        }
    }

    /**
     * Per-fragment scope: fills the fields of PanCommonFragment and reuses the activity's view
     * model factory.
     */
    private static final class FragmentCImpl extends BasePanActivity {
        private final ApplicationComponentImpl applicationComponent;
        private final ActivityRetainedCImpl activityRetainedComponent;
        private final ActivityCImpl activityComponent;
        private final FragmentCImpl selfImpl = this;

        private FragmentCImpl(
                ApplicationComponentImpl applicationComponent,
                ActivityRetainedCImpl activityRetainedComponent,
                ActivityCImpl activityComponent, Fragment fragmentParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;

        }

        @Override
        public void addInjection(PanCommonFragment p) {
            injectFragment(p);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragments get the same flag map as their activity,
            // read at the time of this call.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        private PanCommonFragment injectFragment(PanCommonFragment instance) {
            // Each injection builds seven new loader objects, so no loader instance is shared
            // between fragments or between repeated injections of one fragment.
            FieldInjector.injectBenefitQueryHandler(instance, new HomeLoader());
            FieldInjector.injectEventRequest(instance, new LnbUrlLoader());
            FieldInjector.injectBenefitPanUseCase(instance, new EventBenefitLoader());
            FieldInjector.injectEventHelper2(instance, new EventLoader());
            FieldInjector.injectRankingHelper(instance, new RankingLoader());
            FieldInjector.injectCartRequest(instance, new PanRefreshLoader());
            FieldInjector.injectBenefitHelper(instance, new EbtqIntroLoader());
            return instance;
        }
    }

    /**
     * Entry point used by the component supplier in HiltBaseApplication.
     */
    public static ApplicationComponent.Builder builder() {
        return new ApplicationComponent.Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public ApplicationComponent.Builder applicationContextModule(ApplicationContextModule module) {
            // Throws NullPointerException on a null module; otherwise returns this builder for
            // chaining.
            Preconditions.checkNotNull(module);
            return this;
        }

        public BaseDialogFragment build() {
            // Creates a new application scope on every call, each with its own service-manager
            // provider.
            return new ApplicationComponentImpl();

        }
    }
}
