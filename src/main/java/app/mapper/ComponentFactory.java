/*
 * Creates a new instance of one of thirteen no-argument types on each get() call, chosen by the
 * index given to the constructor. Indexes 0 to 11 map to fixed types in switch order. The factory
 * keeps no other state, so two calls never share an instance.
 */
package app.mapper;

import achievement3.CreateFeelingSectionAction;

import app.clinician3.IpgDataDecoder;
import app.sections3.Mp4AbsenceCheck;
import app.sync2.GlobalEventTracker;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    public final int index;

    public ComponentFactory(int index) {
        this.index = index;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.index) {
            case 0:
                return new CountryMapper();
            case 1:
                return new ForgotPasswordRequestMapper();
            case 2:
                return new UserEntityMapper();
            case 3:
                return new UserModelMapper();
            case 4:
                return new ZalnoRexMapper();
            case 5:
                return new UserEventEntityMapper();
            case 6:
                return new UserEventResponseMapper();
            case 7:
                return new UserRequestMapper();
            case 8:
                return new UserServiceAgreementMapper();
            case 9:
                return new CreateFeelingSectionAction();
            case 10:
                return new Mp4AbsenceCheck();
            case 11:
                return new IpgDataDecoder();
            // Any index outside 0 to 11, including negative ones, yields a GlobalEventTracker.
            default:
                return new GlobalEventTracker();
        }
    }
}
