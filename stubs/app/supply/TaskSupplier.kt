// Stand-in for firebase-components inject.Provider under the name RegistryHolder uses.
package app.supply

interface TaskSupplier : inject.Provider
