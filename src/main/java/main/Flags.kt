package main

/** The activity component's injector of MainActivity (invented name). */
interface Flags
