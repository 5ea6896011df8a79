package ru.melnetix.mobilelogistic

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melnetix.mobilelogistic.ui.login.LoginView
import ru.melnetix.mobilelogistic.ui.main.MainView

/** Jobs 1-3 and 22 of JOBS.md: splash, login, main menu, synchronisation. */
@RunWith(RobolectricTestRunner::class)
class SpineJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver(work).start()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun loginAfterSynchronisationOpensTheMainMenu() {
        app.screen(LoginView::class.java)
        app.synchronise().login("admin", "wrong")
        app.screen(LoginView::class.java)
        app.type(R.id.name, "admin")
        app.type(R.id.pass, "admin")
        app.tap(R.id.btnSubmit)
        app.screen(MainView::class.java)
        assertTrue(app.texts().containsAll(listOf("Dictionaries", "Tasks", "Documents", "Services", "Synchronisation", "Settings")))
        assertEquals("Administrator", app.prefs.getString("FIO", ""))
    }
}
