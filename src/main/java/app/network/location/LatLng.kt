package app.network.location

/** A position in degrees (OwnIpEntity.toLatLng). */
class LatLng(var latitude: Double, var longitude: Double)
