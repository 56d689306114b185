/*
 * A themed dialog with confirm and close image buttons. Both buttons cancel the dialog. Only
 * confirm then calls the TicketCallback given at construction, so the callback runs after the
 * dialog has been cancelled.
 */
package com.cyleza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.common.ticket.TicketCallback;
import com.ellatec.megaman.R;

public final class TicketDialog extends Dialog implements View.OnClickListener {
	private ImageButton confirmButton = null, closeButton = null;
	private TicketCallback callback = null;

	public TicketDialog(Context context, TicketCallback callback) {
		super(context, R.style.TicketDialog);
		this.callback = callback;
		// The layout must be set before findViewById, or both lookups return null and setting
		// their listeners fails.
		setContentView(R.layout.ticket_dialog_layout);
		confirmButton = (ImageButton) findViewById(R.id.ib_ticket_dialog_conf);
		confirmButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.ib_ticket_dialog_close);
		closeButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_ticket_dialog_close:
			this.cancel();
			break;
		case R.id.ib_ticket_dialog_conf:
			this.cancel();
			callback.onTicketRequested();
			break;
		}
	}
}
