/*
 * Wires the app's objects together by hand in a tree of components. The singleton component builds
 * a PrayerRepository on every request from two Retrofit services and a Room database, which it
 * opens once and then reuses. It also hands out builders for activity-retained components. Each
 * retained component keeps one cached lifecycle object and builds activity components, whose
 * factory parameters carry the application, a set of view model class names and a builder for view
 * model components. A view model component maps those same names to providers that construct each
 * view model with a fresh repository.
 */
package component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import api.PrayerService;
import api.QuranService;

import checks.EntryChecks;

import collect.DuplicateEntry;
import collect.FrozenSet;
import collect.HashedMap;

import com.google.gson.Gson;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import dao.AppDao;

import gold.prayer.times.repo.local.room.AlifDatabase;
import gold.prayer.times.repo.local.room.DatabaseCallback;
import gold.prayer.times.service.PrayerAlarm;
import gold.prayer.times.ui.activity.ProgressActivityViewModel;
import gold.prayer.times.ui.addactivity.AddProgressViewModel;
import gold.prayer.times.ui.main.HomeViewModel;
import gold.prayer.times.ui.quran.QuranViewModel;
import gold.prayer.times.ui.quran.SurahViewModel;

import hashing.HashUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import local.LocalDataSource;

import modules.HttpModule;

import okhttp3.OkHttpClient;

import remote.RemoteDataSource;

import repository.PrayerRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;

import util.Checks;

import viewmodels.DefaultFactories;

/**
 * The suppression covers the raw Provider and SwitchingProvider types used below and the casts to
 * T in SwitchingProvider.get, where each case returns a concrete view model that the compiler
 * knows only as T.
 */
@SuppressWarnings("unchecked")
public final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Refers to this same object; retainedComponentBuilder passes it on, so every retained,
     * activity and view model component built from here reaches one shared singleton component.
     */
    public final SingletonComponentImpl self = this;

    /**
     * Set once by the constructor; provideRepository reads its Context and viewModelFactoryParams
     * reads its Application.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Null until the first provideRepository call builds the database; read and written only while
     * holding AlifDatabase.LOCK, and held per SingletonComponentImpl instance rather than per
     * class.
     */
    private AlifDatabase sharedDatabase;

    public SingletonComponentImpl(
            ApplicationContextModule applicationModuleParam) {
        this.applicationModule = applicationModuleParam;
    }

    /**
     * Calls provideRepository before checking the alarm, so even a null alarm opens the shared
     * database on a first call before the NullPointerException is thrown.
     */
    @Override
    public final void injectAlarm(PrayerAlarm alarm) {
        provideRepository();
        Objects.requireNonNull(alarm);
    }

    /**
     * Assembles a new PrayerRepository on every call. It puts a RemoteDataSource over two Retrofit
     * services, each with its own builder, its own OkHttpClient from HttpModule and its own Gson
     * converter, and a LocalDataSource over the DAO of the shared database. Of all these pieces,
     * only the database instance is reused across calls.
     */
    public final PrayerRepository provideRepository() {
        OkHttpClient prayerClient = HttpModule.httpClient();
        Retrofit.Builder prayerBuilder = new Retrofit.Builder();
        // Retrofit requires a base URL that ends in a slash; the relative paths declared in
        // PrayerService are resolved against it.
        prayerBuilder.baseUrl("https://api.aladhan.com/v1/");
        Gson prayerJson = new Gson();
        GsonConverterFactory prayerConverter = GsonConverterFactory.create(prayerJson);
        prayerBuilder.addConverterFactory(prayerConverter);
        // Setting the OkHttpClient as call factory sends every request of this service through the
        // client that HttpModule configures.
        prayerBuilder.callFactory(prayerClient);
        // build fails unless a base URL was set, so baseUrl has to come before this line.
        PrayerService prayerService = prayerBuilder.build().create(PrayerService.class);
        OkHttpClient quranClient = HttpModule.httpClient();
        Retrofit.Builder quranBuilder = new Retrofit.Builder();
        // The Quran service repeats the same steps with its own Retrofit builder, client and Gson
        // converter.
        quranBuilder.baseUrl("https://api.npoint.io/YOUR_BIN_ID/");
        Gson quranJson = new Gson();
        GsonConverterFactory quranConverter = GsonConverterFactory.create(quranJson);
        quranBuilder.addConverterFactory(quranConverter);
        quranBuilder.callFactory(quranClient);
        QuranService quranService = quranBuilder.build().create(QuranService.class);
        RemoteDataSource remoteDataSource = new RemoteDataSource(prayerService, quranService);
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
        // Fails here with a clear message, rather than later inside Room, if the module yields no
        // Context.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        AlifDatabase database;
        // Holding the lock across both the null check and the build stops two threads that call
        // provideRepository together from each opening their own database. A builder is still made
        // on every call, but it is built only the first time.
        synchronized (AlifDatabase.LOCK) {
            // The application context keeps the database from holding on to a shorter-lived
            // context; Alif.db names the database file.
            RoomDatabase.Builder<AlifDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AlifDatabase.class, "Alif.db");
            DatabaseCallback callback = new DatabaseCallback();
            builder.addCallback(callback);
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables, so stored data is lost rather than the open failing.
            builder.fallbackToDestructiveMigration();
            // The database is built once and shared, so that Room's change tracking reaches every view model.
            if (sharedDatabase == null) {
                sharedDatabase = builder.build();
            }
            database = sharedDatabase;
        }
        AppDao dao = database.appDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        LocalDataSource localDataSource = new LocalDataSource(dao);
        return new PrayerRepository(remoteDataSource, localDataSource);
    }

    /**
     * Does nothing, so the initialize call in HiltApplicationBase.onCreate creates nothing beyond
     * this component; the repository and database are built on first request.
     */
    @Override
    public final void initialize() {
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build from it makes a separate retained
        // component with its own lifecycle.
        return new ActivityRetainedBuilderImpl(self);
    }

    /**
     * Built once per ViewModelComponentBuilderImpl.build call; its five providers, and the maps
     * made from them, belong to that one component.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        /**
         * The ids given in the constructor, 0 through 4, select the matching case in
         * SwitchingProvider.get, so a new view model needs a field, an id and a case.
         */
        public SwitchingProvider addProgressViewModelProvider;
        public SwitchingProvider homeViewModelProvider;
        public SwitchingProvider progressActivityViewModelProvider;
        public SwitchingProvider quranViewModelProvider;
        public SwitchingProvider surahViewModelProvider;

        public ViewModelComponentImpl(
                SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            addProgressViewModelProvider = new SwitchingProvider<>(singletonComponent, 0);
            homeViewModelProvider = new SwitchingProvider<>(singletonComponent, 1);
            progressActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, 2);
            quranViewModelProvider = new SwitchingProvider<>(singletonComponent, 3);
            surahViewModelProvider = new SwitchingProvider<>(singletonComponent, 4);
        }

        @Override
        public final Map<String, Provider<ViewModel>> createViewModelMap() {
            SwitchingProvider addProgress = addProgressViewModelProvider;
            SwitchingProvider home = homeViewModelProvider;
            SwitchingProvider progressActivity = progressActivityViewModelProvider;
            SwitchingProvider quran = quranViewModelProvider;
            SwitchingProvider surah = surahViewModelProvider;
            EntryChecks.checkEntryNotNull("gold.prayer.times.ui.addactivity.AddProgressViewModel", addProgress);
            EntryChecks.checkEntryNotNull("gold.prayer.times.ui.main.HomeViewModel", home);
            EntryChecks.checkEntryNotNull("gold.prayer.times.ui.activity.ProgressActivityViewModel", progressActivity);
            EntryChecks.checkEntryNotNull("gold.prayer.times.ui.quran.QuranViewModel", quran);
            EntryChecks.checkEntryNotNull("gold.prayer.times.ui.quran.SurahViewModel", surah);
            // Keys sit at even indexes with each provider right after its key, so entry i spans
            // indexes 2i and 2i+1; entry 3 uses 6 and 7.
            Object[] keysAndValues = {"gold.prayer.times.ui.addactivity.AddProgressViewModel", addProgress,
                    "gold.prayer.times.ui.main.HomeViewModel", home,
                    "gold.prayer.times.ui.activity.ProgressActivityViewModel", progressActivity,
                    "gold.prayer.times.ui.quran.QuranViewModel", quran, "gold.prayer.times.ui.quran.SurahViewModel", surah};
            Checks.checkPositionIndex(5, 5);
            // Open-addressing hash table over the alternating key/value array; the
            // slot width (byte, short or int) depends on the table size.
            int tableSize = FrozenSet.chooseTableSize(5);
            // The mask works as a modulo only when tableSize is a power of two.
            int mask = tableSize - 1;
            DuplicateEntry duplicate = null;
            Object hashTable;
            // Each slot holds the array index of a key, at most 8 for five entries. The narrowest
            // slot type that fits the table size is chosen: byte up to 128 slots, short up to
            // 32768, int beyond.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                hashTable = byteTable;
                // Filling with -1 marks every slot empty; read back unsigned, an empty byte slot
                // shows as 255.
                Arrays.fill(byteTable, (byte) -1);
                int entryIndex = 0;
                int outIndex = 0;
                while (entryIndex < 5) {
                    int keyIndex = entryIndex * 2 + 0;
                    // outIndex counts the entries kept so far; it falls behind entryIndex only
                    // after a duplicate key.
                    int outKeyIndex = outIndex * 2 + 0;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    // For an even key index, XOR with 1 gives the next index, where its value
                    // sits: 4 becomes 5.
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    // The smeared hash is masked at the top of every probe, so any int hash lands
                    // inside the table.
                    int bucket = HashUtils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousKeyIndex = byteTable[bucket] & 0xff;
                        if (previousKeyIndex == 255) {
                            byteTable[bucket] = (byte) outKeyIndex;
                            // After a duplicate, later entries shift down to close the gap: if
                            // entry 2 repeated entry 0's key, entry 3 moves from indexes 6 and 7
                            // to 4 and 5.
                            if (outIndex < entryIndex) {
                                keysAndValues[outKeyIndex] = key;
                                keysAndValues[outKeyIndex ^ 1] = value;
                            }
                            outIndex++;
                        } else {
                            // Linear probing: a different key in the slot sends the search to the
                            // next bucket, and the mask on the next pass wraps the last bucket
                            // round to 0.
                            if (!key.equals(keysAndValues[previousKeyIndex])) {
                                bucket++;
                                continue;
                            }
                            // A repeated key keeps its first position and takes the newer value,
                            // recording both values in a DuplicateEntry. Because outIndex stays
                            // put, the later entry is dropped.
                            int previousValueIndex = previousKeyIndex ^ 1;
                            Object previousValue = keysAndValues[previousValueIndex];
                            Objects.requireNonNull(previousValue);
                            duplicate = new DuplicateEntry(key, value, previousValue);
                            keysAndValues[previousValueIndex] = value;
                        }
                        entryIndex++;
                        break;
                    }
                }
                // Fewer than five kept entries means a duplicate occurred. Wrapping the table, the
                // count and the duplicate in an Object[] marks that failure for the check after
                // the branches.
                if (outIndex != 5) {
                    hashTable = new Object[]{hashTable, outIndex, duplicate};
                }
            } else if (tableSize <= 32768) {
                short[] shortTable = new short[tableSize];
                hashTable = shortTable;
                Arrays.fill(shortTable, (short) -1);
                int entryIndex = 0;
                int outIndex = 0;
                while (entryIndex < 5) {
                    int keyIndex = entryIndex * 2 + 0;
                    int outKeyIndex = outIndex * 2 + 0;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int bucket = HashUtils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousKeyIndex = shortTable[bucket] & 0xffff;
                        if (previousKeyIndex == 65535) {
                            shortTable[bucket] = (short) outKeyIndex;
                            if (outIndex < entryIndex) {
                                keysAndValues[outKeyIndex] = key;
                                keysAndValues[outKeyIndex ^ 1] = value;
                            }
                            outIndex++;
                        } else {
                            if (!key.equals(keysAndValues[previousKeyIndex])) {
                                bucket++;
                                continue;
                            }
                            int previousValueIndex = previousKeyIndex ^ 1;
                            Object previousValue = keysAndValues[previousValueIndex];
                            Objects.requireNonNull(previousValue);
                            duplicate = new DuplicateEntry(key, value, previousValue);
                            keysAndValues[previousValueIndex] = value;
                        }
                        entryIndex++;
                        break;
                    }
                }
                if (outIndex != 5) {
                    hashTable = new Object[]{hashTable, outIndex, duplicate};
                }
            } else {
                // Same algorithm with int slots; -1 marks an empty slot directly, so no unsigned
                // masking is needed.
                int[] intTable = new int[tableSize];
                hashTable = intTable;
                Arrays.fill(intTable, -1);
                int entryIndex = 0;
                int outIndex = 0;
                while (entryIndex < 5) {
                    int keyIndex = entryIndex * 2 + 0;
                    int outKeyIndex = outIndex * 2 + 0;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int bucket = HashUtils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousKeyIndex = intTable[bucket];
                        if (previousKeyIndex == -1) {
                            intTable[bucket] = outKeyIndex;
                            if (outIndex < entryIndex) {
                                keysAndValues[outKeyIndex] = key;
                                keysAndValues[outKeyIndex ^ 1] = value;
                            }
                            outIndex++;
                        } else {
                            if (!key.equals(keysAndValues[previousKeyIndex])) {
                                bucket++;
                                continue;
                            }
                            int previousValueIndex = previousKeyIndex ^ 1;
                            Object previousValue = keysAndValues[previousValueIndex];
                            Objects.requireNonNull(previousValue);
                            duplicate = new DuplicateEntry(key, value, previousValue);
                            keysAndValues[previousValueIndex] = value;
                        }
                        entryIndex++;
                        break;
                    }
                }
                if (outIndex != 5) {
                    hashTable = new Object[]{hashTable, outIndex, duplicate};
                }
            }
            // With the five distinct names above no key repeats, so this path returns a map over
            // the table, the filled array and the count.
            if (!(hashTable instanceof Object[])) {
                return new HashedMap<>(hashTable, keysAndValues, 5);
            }
            // Reached only when two keys were equal, for example if a class name were listed
            // twice; the map is then refused with IllegalArgumentException.
            DuplicateEntry duplicateEntry = (DuplicateEntry) ((Object[]) hashTable)[2];
            Objects.requireNonNull(duplicateEntry);
            String keyText = String.valueOf(duplicateEntry.key);
            String firstValueText = String.valueOf(duplicateEntry.value1);
            String secondKeyText = String.valueOf(duplicateEntry.key);
            String secondValueText = String.valueOf(duplicateEntry.value2);
            // The 39 extra characters are the 32 of "Multiple entries with same key: ", 1 for each
            // of the two equals signs and 5 for " and ". The builder is sized up front, so it
            // never has to grow.
            int length1 = keyText.length() + 39;
            int length2 = firstValueText.length() + length1;
            int length3 = secondKeyText.length() + length2;
            int length4 = secondValueText.length() + length3;
            String message = new StringBuilder(length4).append("Multiple entries with same key: ").append(keyText).append("=")
                    .append(firstValueText).append(" and ").append(secondKeyText).append("=").append(secondValueText).toString();
            throw new IllegalArgumentException(message);
        }

        /**
         * One provider class serves all five view models by id. Every get constructs a new view
         * model and, through provideRepository, a new repository, so nothing is cached here.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonComponent;
            public final int id;

            public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.id = id;
            }

            @Override
            public final T get() {
                switch (id) {
                    case 0:
                        // The first three view models also get a new PrayerAlarm; the two Quran
                        // view models take only the repository.
                        return (T) new AddProgressViewModel(singletonComponent.provideRepository(), new PrayerAlarm());
                    case 1:
                        return (T) new HomeViewModel(singletonComponent.provideRepository(), new PrayerAlarm());
                    case 2:
                        return (T) new ProgressActivityViewModel(singletonComponent.provideRepository(), new PrayerAlarm());
                    case 3:
                        return (T) new QuranViewModel(singletonComponent.provideRepository());
                    case 4:
                        return (T) new SurahViewModel(singletonComponent.provideRepository());
                    default:
                        // Only ids outside 0 to 4 reach this, and the ViewModelComponentImpl
                        // constructor passes none.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One per ActivityRetainedBuilderImpl.build call. It keeps the singleton component and a
     * lifecycle object that the activity components built from it reach through it.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        public final ActivityRetainedComponentImpl self;

        public final SingletonComponentImpl singletonComponent;

        public Provider retainedLifecycleProvider;

        public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
            this.self = this;
            this.singletonComponent = singletonComponent;
            // Each retained component makes its own provider, so lifecycles are per component, not
            // app-wide.
            Provider lifecycleProvider = new RetainedLifecycleProvider<>();
            // Wrapping in DoubleCheck makes get return one lifecycle instance; without it,
            // every call would create a fresh object. The instanceof check avoids wrapping a
            // provider that is already caching.
            this.retainedLifecycleProvider = !(lifecycleProvider instanceof DoubleCheck)
                    ? DoubleCheck.provider(lifecycleProvider) : lifecycleProvider;
        }

        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            // Passes this retained component on, so activities built from the returned builder
            // share its lifecycle and the singleton graph.
            return new ActivityComponentBuilderImpl(singletonComponent, self);
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }

        public static final class RetainedLifecycleProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) new RetainedLifecycleImpl();
            }
        }
    }

    /**
     * Holds the singleton and retained components so that view model factory parameters can be
     * built from them.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final SingletonComponentImpl singletonComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(
                SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final DefaultFactories.FactoryParams viewModelFactoryParams() {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            FrozenSet<String> viewModelKeys = FrozenSet.construct(5,
                    "gold.prayer.times.ui.addactivity.AddProgressViewModel",
                    "gold.prayer.times.ui.main.HomeViewModel",
                    "gold.prayer.times.ui.activity.ProgressActivityViewModel",
                    "gold.prayer.times.ui.quran.QuranViewModel",
                    "gold.prayer.times.ui.quran.SurahViewModel");
            ViewModelComponentBuilderImpl viewModelBuilder = new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
            return new DefaultFactories.FactoryParams(application, viewModelKeys, viewModelBuilder);
        }

        /**
         * This hook and the six after it are empty, so no work is tied to activity lifecycle
         * events.
         */
        @Override
        public final void onCreate() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onResume() {
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onRestart() {
        }
    }

    /**
     * Collects a view model's inputs; build makes a new ViewModelComponentImpl from the two
     * components given at construction.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final SingletonComponentImpl singletonComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilderImpl(
                SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public final ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public final ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
        }
    }

    /**
     * Makes retained components that all share the one singleton component given here.
     */
    public static final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {
        public final SingletonComponentImpl singletonComponent;

        public ActivityRetainedBuilderImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public final ActivityRetainedBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public final ActivityRetainedComponentImpl build() {
            // A new retained component, with its own cached lifecycle, on every call.
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    /**
     * Makes activity components bound to one singleton and one retained component; activity stores
     * the activity and returns the builder for chaining.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final SingletonComponentImpl singletonComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilderImpl(
                SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponentImpl build() {
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
        }
    }
}
