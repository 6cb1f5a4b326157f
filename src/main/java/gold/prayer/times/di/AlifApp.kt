package gold.prayer.times.di

import component.HiltApplicationBase

/** The application; HiltApplicationBase builds and initializes the app's SingletonComponentImpl. */
class AlifApp : HiltApplicationBase()
