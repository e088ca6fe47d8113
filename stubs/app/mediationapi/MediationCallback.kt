// Stand-in for Google Mobile Ads' MediationInterstitialListener.
package app.mediationapi

interface MediationCallback
