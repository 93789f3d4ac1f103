/*
 * Dagger members injector for HomeFragment. It keeps the HomePresenter provider and, in
 * injectMembers, sets the fragment's presenter through BaseFragment_MembersInjector. create is a
 * static factory that wraps a provider in a new injector.
 */
package com.callatro.data.ui.main.home;

import com.callatro.data.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector
    implements MembersInjector<HomeFragment>
{
    private final Provider<HomePresenter> presenterProvider;


    public HomeFragment_MembersInjector( Provider<HomePresenter> presenterProvider )
    {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<HomeFragment> create( Provider<HomePresenter> presenterProvider ) {
        return new HomeFragment_MembersInjector( presenterProvider );
    }


    @Override
    public void injectMembers( HomeFragment instance )
    {
        // A null instance fails at once, with a message, rather than later inside the base
        // injector.
        if( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }

        BaseFragment_MembersInjector.injectPresenter( instance, presenterProvider );
    }
}
