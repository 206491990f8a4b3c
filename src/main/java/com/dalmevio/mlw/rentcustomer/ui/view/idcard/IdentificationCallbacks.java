/*
 * Receives the model filled in by IdentificationIDCard.showOcrResult.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.idcard;

import com.dalmevio.mlw.rentcustomer.model.OcrIDCardInfoEntity;

public interface IdentificationCallbacks {

	void onIdCardRecognized(OcrIDCardInfoEntity model);

}
