package app.cart.viewmodel

interface ItemDetailCallback {

}
