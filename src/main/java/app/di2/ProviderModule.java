/*
 * Creates one ViewModelSwitchProvider for each index from 0 through 52 and keeps them in fixed
 * fields, along with the SavedStateHandle passed in. Every provider gets the same app component
 * and this module, so the index is all that tells them apart. The constructor assigns the handle
 * first, then builds the providers in index order, handing each one this object while later fields
 * are still null. The fifty-three providers match in count the view model class names that
 * ViewModelComponent lists.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;

import di.ViewModelFactoriesEntryPoint;

import androidx.lifecycle.SavedStateHandle;

/**
 * Exposes the providers and the handle as public final fields, so none can be replaced after
 * construction.
 */
public final class ProviderModule implements ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Index 0, the first provider built. When its constructor runs, only module has been set.
     */
    public final ViewModelSwitchProvider provider0;

    /**
     * Index 1. In every field, the number in the name equals the index passed to its provider.
     */
    public final ViewModelSwitchProvider provider1;

    public final ViewModelSwitchProvider provider2;

    public final ViewModelSwitchProvider provider3;

    public final ViewModelSwitchProvider provider4;

    public final ViewModelSwitchProvider provider5;

    public final ViewModelSwitchProvider provider6;

    public final ViewModelSwitchProvider provider7;

    public final ViewModelSwitchProvider provider8;

    public final ViewModelSwitchProvider provider9;

    public final ViewModelSwitchProvider provider10;

    public final ViewModelSwitchProvider provider11;

    public final ViewModelSwitchProvider provider12;

    public final ViewModelSwitchProvider provider13;

    public final ViewModelSwitchProvider provider14;

    public final ViewModelSwitchProvider provider15;

    public final ViewModelSwitchProvider provider16;

    public final ViewModelSwitchProvider provider17;

    public final ViewModelSwitchProvider provider18;

    public final ViewModelSwitchProvider provider19;

    public final ViewModelSwitchProvider provider20;

    public final ViewModelSwitchProvider provider21;

    public final ViewModelSwitchProvider provider22;

    public final ViewModelSwitchProvider provider23;

    public final ViewModelSwitchProvider provider24;

    public final ViewModelSwitchProvider provider25;

    public final ViewModelSwitchProvider provider26;

    public final ViewModelSwitchProvider provider27;

    public final ViewModelSwitchProvider provider28;

    public final ViewModelSwitchProvider provider29;

    public final ViewModelSwitchProvider provider30;

    public final ViewModelSwitchProvider provider31;

    public final ViewModelSwitchProvider provider32;

    public final ViewModelSwitchProvider provider33;

    public final ViewModelSwitchProvider provider34;

    public final ViewModelSwitchProvider provider35;

    public final ViewModelSwitchProvider provider36;

    public final ViewModelSwitchProvider provider37;

    public final ViewModelSwitchProvider provider38;

    public final ViewModelSwitchProvider provider39;

    public final ViewModelSwitchProvider provider40;

    public final ViewModelSwitchProvider provider41;

    public final ViewModelSwitchProvider provider42;

    public final ViewModelSwitchProvider provider43;

    public final ViewModelSwitchProvider provider44;

    public final ViewModelSwitchProvider provider45;

    public final ViewModelSwitchProvider provider46;

    public final ViewModelSwitchProvider provider47;

    public final ViewModelSwitchProvider provider48;

    public final ViewModelSwitchProvider provider49;

    public final ViewModelSwitchProvider provider50;

    public final ViewModelSwitchProvider provider51;

    /**
     * Index 52, the highest. Indexes run from 0 to 52 with no gaps or repeats, 53 in all.
     */
    public final ViewModelSwitchProvider provider52;

    /**
     * The SavedStateHandle given to the constructor. Providers built with this module can reach it
     * through this public field.
     */
    public final SavedStateHandle module;

    /**
     * Runs in one pass, the handle first and then providers 0 to 52, so all 53 provider objects
     * exist once the constructor returns.
     */
    public ProviderModule(AppComponent appComponent, ActivityComponent activityComponent, SavedStateHandle module) {
        // Set before any provider is made, so a provider that reads module during its own
        // construction already sees the handle.
        this.module = module;
        // Each call passes this before the constructor has finished. A provider that read a later
        // providerN field while being built would find it null.
        this.provider0 = new ViewModelSwitchProvider(appComponent, this, 0);
        // The third argument is the only one that differs between these lines. Giving two lines
        // the same number would build two providers with identical arguments.
        this.provider1 = new ViewModelSwitchProvider(appComponent, this, 1);
        this.provider2 = new ViewModelSwitchProvider(appComponent, this, 2);
        this.provider3 = new ViewModelSwitchProvider(appComponent, this, 3);
        this.provider4 = new ViewModelSwitchProvider(appComponent, this, 4);
        this.provider5 = new ViewModelSwitchProvider(appComponent, this, 5);
        this.provider6 = new ViewModelSwitchProvider(appComponent, this, 6);
        this.provider7 = new ViewModelSwitchProvider(appComponent, this, 7);
        this.provider8 = new ViewModelSwitchProvider(appComponent, this, 8);
        this.provider9 = new ViewModelSwitchProvider(appComponent, this, 9);
        this.provider10 = new ViewModelSwitchProvider(appComponent, this, 10);
        this.provider11 = new ViewModelSwitchProvider(appComponent, this, 11);
        this.provider12 = new ViewModelSwitchProvider(appComponent, this, 12);
        this.provider13 = new ViewModelSwitchProvider(appComponent, this, 13);
        this.provider14 = new ViewModelSwitchProvider(appComponent, this, 14);
        this.provider15 = new ViewModelSwitchProvider(appComponent, this, 15);
        this.provider16 = new ViewModelSwitchProvider(appComponent, this, 16);
        this.provider17 = new ViewModelSwitchProvider(appComponent, this, 17);
        this.provider18 = new ViewModelSwitchProvider(appComponent, this, 18);
        this.provider19 = new ViewModelSwitchProvider(appComponent, this, 19);
        this.provider20 = new ViewModelSwitchProvider(appComponent, this, 20);
        this.provider21 = new ViewModelSwitchProvider(appComponent, this, 21);
        this.provider22 = new ViewModelSwitchProvider(appComponent, this, 22);
        this.provider23 = new ViewModelSwitchProvider(appComponent, this, 23);
        this.provider24 = new ViewModelSwitchProvider(appComponent, this, 24);
        this.provider25 = new ViewModelSwitchProvider(appComponent, this, 25);
        this.provider26 = new ViewModelSwitchProvider(appComponent, this, 26);
        this.provider27 = new ViewModelSwitchProvider(appComponent, this, 27);
        this.provider28 = new ViewModelSwitchProvider(appComponent, this, 28);
        this.provider29 = new ViewModelSwitchProvider(appComponent, this, 29);
        this.provider30 = new ViewModelSwitchProvider(appComponent, this, 30);
        this.provider31 = new ViewModelSwitchProvider(appComponent, this, 31);
        this.provider32 = new ViewModelSwitchProvider(appComponent, this, 32);
        this.provider33 = new ViewModelSwitchProvider(appComponent, this, 33);
        this.provider34 = new ViewModelSwitchProvider(appComponent, this, 34);
        this.provider35 = new ViewModelSwitchProvider(appComponent, this, 35);
        this.provider36 = new ViewModelSwitchProvider(appComponent, this, 36);
        this.provider37 = new ViewModelSwitchProvider(appComponent, this, 37);
        this.provider38 = new ViewModelSwitchProvider(appComponent, this, 38);
        this.provider39 = new ViewModelSwitchProvider(appComponent, this, 39);
        this.provider40 = new ViewModelSwitchProvider(appComponent, this, 40);
        this.provider41 = new ViewModelSwitchProvider(appComponent, this, 41);
        this.provider42 = new ViewModelSwitchProvider(appComponent, this, 42);
        this.provider43 = new ViewModelSwitchProvider(appComponent, this, 43);
        this.provider44 = new ViewModelSwitchProvider(appComponent, this, 44);
        this.provider45 = new ViewModelSwitchProvider(appComponent, this, 45);
        this.provider46 = new ViewModelSwitchProvider(appComponent, this, 46);
        this.provider47 = new ViewModelSwitchProvider(appComponent, this, 47);
        this.provider48 = new ViewModelSwitchProvider(appComponent, this, 48);
        this.provider49 = new ViewModelSwitchProvider(appComponent, this, 49);
        this.provider50 = new ViewModelSwitchProvider(appComponent, this, 50);
        this.provider51 = new ViewModelSwitchProvider(appComponent, this, 51);
        // Index 52, the last. After this line every field is set and the module is complete.
        this.provider52 = new ViewModelSwitchProvider(appComponent, this, 52);
    }
}
