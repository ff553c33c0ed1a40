package Yb;

/** A provider of one dependency (javax.inject's Provider, under the decompiled code's invented name). */
public interface a_2<T> extends javax.inject.Provider<T> {
}
