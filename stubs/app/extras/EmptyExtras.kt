// Stand-in for lifecycle-viewmodel 2.5+ CreationExtras.Empty: extras with no entries.
package app.extras

import app.core.Extras

object EmptyExtras : Extras(0)
